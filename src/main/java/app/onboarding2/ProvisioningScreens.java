/*
 * Builds the view models for each screen of the appliance setup flow: searching, found-appliance
 * lists, plug-in and turn-on steps, reset and Wi-Fi prompts, and several error screens. Most
 * methods combine fixed text keys with an optional ScreenContent. They copy its header, body,
 * image and animation fields when it is present and pass nulls otherwise. The two found-appliance
 * methods share toDeviceCards, which turns each scanned ApplianceEntry into a card whose label and
 * fallback image depend on the entry's model. Lazy fields, set once in the constructor according
 * to mode, supply the error buttons, the active brand and device info, and they are read only when
 * a method needs them.
 */
package app.onboarding2;

import app.api.Keys;
import app.api.TextKey;
import app.appliance.model2.ScreenContent;
import app.appliance23.ProductType;
import app.text.StringComposables;
import app.connectivity.ErrorActionResolver;
import app.connectivity2.DeviceInfoProvider;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.connectivity2.ScheduledWorkHolder;
import app.coroutine.DispatcherSet;
import app.coroutine5.CloudFactory;
import app.diagnostics.logs.DeviceIdFormat;
import org.koin.core.Koin;
import app.errors2.PairingError;
import kotlin.Lazy;
import core.lazy.LazyMode;
import app.lazy.LazyPair;
import app.di4.ServiceFactory;
import app.country.Country;
import geo.CountryZone;
import app.scan.ApplianceEntry;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import org.koin.core.component.KoinComponent;
import app.setup.AdvisorSearchResponse;
import app.setup.AppliancePageModel;
import app.setup.ConnectionTimeoutScreen;
import app.setup.FirstApplianceFound;
import app.setup.HealthCheck;
import app.setup.MessageDialogContent;
import app.setup.NoApplianceFound;
import app.setup.NoApplianceSsidFound;
import app.setup.PlugInScreen;
import app.setup.PrevProvisionedError;
import app.setup.ResetAppliance;
import app.setup.ResetApplianceAndStartAgain;
import app.setup.ScreenState;
import app.setup.SearchingScreen;
import app.setup.SecondApplianceFound;
import app.setup.SetupStep;
import app.setup.TurnOnScreen;
import app.setup.WifiDeniedScreen;
import app.text.StringLimit;
import app.text.StringUtils;
import app.text.MatchResultValue;
import collections.CollectionUtils2;
import app.collections.ListBuilders;
import java.util.Collections;
import oneapp.border.Brand2;
import auth.account.AccountInitializer;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the SetupFactory screen methods. As a KoinComponent it exposes the container returned
 * by getKoin.
 */
public final class ProvisioningScreens implements SetupFactory, KoinComponent {
    /**
     * Chosen at construction: 1 selects the AccountInitializer factories and any other value
     * selects the ServiceFactory ones. getKoin also switches on it.
     */
    public final int mode;
    /**
     * Read only in parseScanResult, as a Lazy whose value is a ScheduledWorkHolder; its scheduler
     * supplies the current brand.
     */
    public final Object deviceState;
    /**
     * Read only in parseScanResult, as a Lazy whose value is a DeviceInfoProvider.
     */
    public final Object calneTec;
    public final Object productCatalog;
    /**
     * Cast to a Lazy of ErrorActionResolver by every method here that builds an error action
     * button. If it yields a different type, those methods fail on the cast.
     */
    public final Object resources;

    public ProvisioningScreens(int mode) {
        this.mode = mode;
        // Each field is wrapped by LazyFactory.lazy in SYNCHRONIZED mode. Each factory gets this
        // instance and its own integer, which is handed on unchanged.
        switch (mode) {
            case 1:
                LazyMode mode3 = LazyMode.SYNCHRONIZED;
                deviceState = LazyFactory.lazy(mode3, new AccountInitializer(this, 14));
                calneTec = LazyFactory.lazy(mode3, new AccountInitializer(this, 15));
                productCatalog = LazyFactory.lazy(mode3, new AccountInitializer(this, 16));
                resources = LazyFactory.lazy(mode3, new AccountInitializer(this, 17));
                break;
            default:
                LazyMode mode2 = LazyMode.SYNCHRONIZED;
                deviceState = LazyFactory.lazy(mode2, new ServiceFactory(this, 19));
                calneTec = LazyFactory.lazy(mode2, new ServiceFactory(this, 20));
                productCatalog = LazyFactory.lazy(mode2, new ServiceFactory(this, 21));
                resources = LazyFactory.lazy(mode2, new ServiceFactory(this, 22));
                break;
        }
    }

    /**
     * Matches format's pattern at index 0 of str, and returns an empty string when nothing
     * matches. Otherwise it splits the matched value on a separator chosen by format and keeps one
     * piece. LEGACY_IDENTIFIER splits on ':' and keeps the second piece minus its first character.
     * AJ_MAC_ADDRESS splits on '_' and keeps the third piece. Every other format splits on '=' and
     * keeps the second piece.
     */
    public static String parseDeviceName(String str, DeviceIdFormat format) {
        MatchResultValue match = format.getPattern().match(str, 0);
        if (match != null) {
            String substring;
            switch (format) {
                case LEGACY_IDENTIFIER:
                    // Example: a matched value "id:Xabc" splits into "id" and "Xabc", and dropping
                    // one character from the second piece yields "abc".
                    substring = StringLimit.dropChars(1, StringUtils.split(match.getValues(), new String[]{":"}, 2, 2).get(1));
                    break;
                case AJ_MAC_ADDRESS:
                    // Example: a matched value "A_B_C" yields its third piece, "C".
                    substring = StringUtils.split(match.getValues(), new String[]{"_"}, 3, 2).get(2);
                    break;
                default:
                    // Example: a matched value "name=Oven" yields "Oven".
                    substring = StringUtils.split(match.getValues(), new String[]{"="}, 2, 2).get(1);
                    break;
            }
            return substring;
        }
        return "";
    }

    /**
     * Maps each ApplianceEntry to one AppliancePageModel card, in input order. The header key
     * depends on z. The label, asset name and fallback image depend on the entry's model. Each
     * card gets a debug-options flag from the feature toggles, except in the default branch.
     */
    public static ArrayList toDeviceCards(List list, boolean z) {
        AppliancePageModel createAppliancePage;
        TextKey textKey;
        TextKey textKey2;
        Iterable iterable = (Iterable) list;
        // Pre-sizes the result from the input iterable before the loop fills it.
        ArrayList arrayList = new ArrayList(CollectionUtils2.mapCapacity(iterable, 10));
        for (ApplianceEntry applianceEntry : (Iterable<ApplianceEntry>) iterable) {
            // Branches switch on the model enum's ordinal, so reordering that enum changes which
            // branch an entry takes.
            int ordinal = applianceEntry.model.ordinal();
            // Reset for each entry because only the kind-based branch assigns it.
            textKey2 = null;
            String str = applianceEntry.imageUrl;
            switch (ordinal) {
                case 33:
                    LazyPair lazyPair2 = new LazyPair(2);
                    // z picks the header: true, as passed by createStep, gives the NetworkKnown
                    // header, and false, as passed by createPairingStep, gives the plain one.
                    // Every branch repeats this choice.
                    TextKey keyOf2 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label2 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair2.second).getValue(), "SelectProduct_WM");
                    // The pair's first value is used as the feature-toggle manager and its second
                    // as the label resolver. The debug-options flag becomes the card's fifth
                    // constructor argument.
                    boolean booleanFeature2 = ((FeatureToggleManager) ((Lazy) lazyPair2.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    // An entry without its own imageUrl falls back to a fixed generic image name.
                    // Each model branch has its own fallback name.
                    String str3 = str == null ? "Generic_img_WM_WD" : str;
                    createAppliancePage = new AppliancePageModel(keyOf2, label2, null, applianceEntry, booleanFeature2, null, null, str3, null);
                    break;
                case 35:
                    LazyPair lazyPair3 = new LazyPair(1);
                    TextKey keyOf3 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label3 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair3.second).getValue(), "SelectProduct_WD");
                    boolean booleanFeature3 = ((FeatureToggleManager) ((Lazy) lazyPair3.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    String str4 = str == null ? "Generic_img_WM_WD" : str;
                    createAppliancePage = new AppliancePageModel(keyOf3, label3, null, applianceEntry, booleanFeature3, null, null, str4, null);
                    break;
                case 36:
                    LazyPair lazyPair4 = new LazyPair(0);
                    TextKey keyOf4 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label4 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair4.second).getValue(), "SelectProduct_TD");
                    boolean booleanFeature4 = ((FeatureToggleManager) ((Lazy) lazyPair4.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    String str5 = str == null ? "Generic_img_TD" : str;
                    createAppliancePage = new AppliancePageModel(keyOf4, label4, null, applianceEntry, booleanFeature4, null, null, str5, null);
                    break;
                case 42:
                    LazyPair lazyPair7 = new LazyPair(3);
                    if (z) {
                        textKey = Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header");
                    } else {
                        textKey = Keys.keyOf("Provisioning_AddDevice_Header");
                    }
                    // For this model the kind refines the label. The bottom-freezer, freezer and
                    // refrigerator kinds each map to their own key, and any other kind leaves
                    // textKey2 null.
                    ProductType applianceKind = applianceEntry.kind;
                    String string2;
                    if (applianceKind != null) {
                        LabelResolver labelResolver = (LabelResolver) ((Lazy) lazyPair7.second).getValue();
                        switch (applianceKind) {
                            case FREESTANDING_BOTTOM_FREEZER:
                                textKey2 = Keys.keyOf("SelectProduct_FridgeFreezer_New");
                                break;
                            case FREESTANDING_FREEZER:
                                textKey2 = Keys.keyOf("ColdStorage_Freezer_Title");
                                break;
                            case FREESTANDING_REFRIGERATOR:
                                textKey2 = Keys.keyOf("ColdStorage_Fridge_Title");
                                break;
                            default:
                                break;
                        }
                        labelResolver.getClass();
                        string2 = ResourceStrings.getString2(textKey2);
                        // When getString2 gives no text, the generic fridge-freezer label is used.
                        // The same label is used when the entry has no kind.
                        if (string2 == null) {
                            string2 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair7.second).getValue(), "SelectProduct_FridgeFreezer_New");
                        }
                    } else {
                        string2 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair7.second).getValue(), "SelectProduct_FridgeFreezer_New");
                    }
                    boolean booleanFeature7 = ((FeatureToggleManager) ((Lazy) lazyPair7.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    // A fixed asset name fills the third argument. Unlike the washer, dryer, hob,
                    // oven and dishwasher branches, the entry's imageUrl is passed as is, with no
                    // fallback when it is null.
                    createAppliancePage = new AppliancePageModel(textKey, string2, "CR_Ayran_Combi_Gray", applianceEntry, booleanFeature7, null, null, applianceEntry.imageUrl, null);
                    break;
                // Three ordinals share one card layout: a fixed fridge-freezer label, a fixed
                // asset name, and the entry's image passed unchanged.
                case 37:
                case 38:
                case 39:
                    LazyPair lazyPair5 = new LazyPair(6);
                    TextKey keyOf5 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label5 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair5.second).getValue(), "SelectProduct_FridgeFreezer_New");
                    createAppliancePage = new AppliancePageModel(keyOf5, label5, "CR_MDR4_Gray", applianceEntry, ((FeatureToggleManager) ((Lazy) lazyPair5.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS), null, null, applianceEntry.imageUrl, null);
                    break;
                // Two ordinals share one card layout. It differs from the previous group only in
                // its asset name.
                case 40:
                case 41:
                    LazyPair lazyPair6 = new LazyPair(7);
                    TextKey keyOf6 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label6 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair6.second).getValue(), "SelectProduct_FridgeFreezer_New");
                    createAppliancePage = new AppliancePageModel(keyOf6, label6, "CR_MDR4_Gray_4Doors", applianceEntry, ((FeatureToggleManager) ((Lazy) lazyPair6.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS), null, null, applianceEntry.imageUrl, null);
                    break;
                case 43:
                    LazyPair lazyPair8 = new LazyPair(5);
                    TextKey keyOf7 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label8 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair8.second).getValue(), "SelectProduct_FridgeFreezer_New");
                    createAppliancePage = new AppliancePageModel(keyOf7, label8, "CR_Genesi_White", applianceEntry, ((FeatureToggleManager) ((Lazy) lazyPair8.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS), null, null, applianceEntry.imageUrl, null);
                    break;
                case 25:
                    LazyPair lazyPair = new LazyPair(9);
                    TextKey keyOf = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair.second).getValue(), "SelectProduct_Stove");
                    boolean booleanFeature = ((FeatureToggleManager) ((Lazy) lazyPair.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    String str2 = str == null ? "Generic_img_HB_Combohob" : str;
                    createAppliancePage = new AppliancePageModel(keyOf, label, null, applianceEntry, booleanFeature, null, null, str2, null);
                    break;
                case 44:
                    LazyPair lazyPair9 = new LazyPair(8);
                    TextKey keyOf8 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label9 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair9.second).getValue(), "SelectProduct_Oven");
                    boolean booleanFeature5 = ((FeatureToggleManager) ((Lazy) lazyPair9.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    String str6 = str == null ? "Generic_img_OV" : str;
                    createAppliancePage = new AppliancePageModel(keyOf8, label9, null, applianceEntry, booleanFeature5, null, null, str6, null);
                    break;
                // Example: with z true and an entry at this ordinal whose imageUrl is null, the
                // card gets the NetworkKnown header, the label for "SelectProduct_DW" and the
                // image name "DW_CondimenTwo".
                case 46:
                    LazyPair lazyPair10 = new LazyPair(4);
                    TextKey keyOf9 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    String label10 = StringComposables.stringFor((LabelResolver) ((Lazy) lazyPair10.second).getValue(), "SelectProduct_DW");
                    boolean booleanFeature6 = ((FeatureToggleManager) ((Lazy) lazyPair10.first).getValue()).getBooleanFeature(FeatureFlag.FLAG_PROVISIONING_DEBUG_OPTIONS);
                    String str7 = str == null ? "DW_CondimenTwo" : str;
                    createAppliancePage = new AppliancePageModel(keyOf9, label10, null, applianceEntry, booleanFeature6, null, null, str7, null);
                    break;
                default:
                    // Other models take their texts from the screen content of the matching BLE step.
                    ScreenContent screen = applianceEntry.getScreen(SetupStep.NEW_BLE_DEVICE_FOUND);
                    ScreenContent screen2 = applianceEntry.getScreen(SetupStep.SECOND_BLE_DEVICE_FOUND);
                    TextKey keyOf10 = z ? Keys.keyOf("Provisioning_AddDevice_NetworkKnown_Header") : Keys.keyOf("Provisioning_AddDevice_Header");
                    // When z is true, the texts come from the second-device screen, and when it is
                    // false, from the first. A missing screen leaves header, body and image null;
                    // the code does not fall back to the other screen.
                    String str8 = z ? screen2 != null ? screen2.headerText : null : screen != null ? screen.headerText : null;
                    List list2 = z ? screen2 != null ? screen2.bodyTexts : null : screen != null ? screen.bodyTexts : null;
                    String str9 = z ? screen2 != null ? screen2.imageUrl : null : screen != null ? screen.imageUrl : null;
                    // These cards use the literal label "appliance", and the flag is set to true
                    // instead of being read from the feature toggles.
                    createAppliancePage = new AppliancePageModel(keyOf10, "appliance", null, applianceEntry, true, str8, list2, str9, null);
                    break;
            }
            // Every branch assigns createAppliancePage, so each entry adds exactly one card and
            // the output keeps the input's size and order.
            arrayList.add(createAppliancePage);
        }
        return arrayList;
    }

    /**
     * Builds the connection-timeout screen with a start-over button. Its error action comes from
     * the resolver, built for PairingError(0).
     */
    @Override
    public ConnectionTimeoutScreen activeSession() {
        return new ConnectionTimeoutScreen(Keys.keyOf("Error_ConnectionTimeout_Header"), Keys.keyOf("ProductSetup_CantTurnOnNetwork_Body"), Keys.keyOf("StartOver_Button"), ((ErrorActionResolver) ((Lazy) this.resources).getValue()).buildErrorButton(new PairingError(0)));
    }

    /**
     * Builds the found-appliance screen for the known-network case, so its cards use the
     * NetworkKnown header. Two or more appliances give the plural header, and one or none gives
     * the singular one.
     */
    @Override
    public SecondApplianceFound createStep(NewApplianceFoundArguments args) {
        List appliances = args.appliances;
        TextKey keyOf = appliances.size() > 1 ? Keys.keyOf("Provisioning_NewDevicesFound_Header") : Keys.keyOf("Provisioning_NewDeviceFound_Header");
        ArrayList deviceCards = toDeviceCards(appliances, true);
        boolean isMagicFlow = args.isMagicFlow;
        // In magic flow the button becomes AddAppliance and a DoNotShow button is added. Otherwise
        // the button is Next and there is no DoNotShow.
        TextKey secondaryButton = isMagicFlow ? Keys.keyOf("AddAppliance_Button") : Keys.keyOf("Next_Button");
        TextKey keyOf2 = Keys.keyOf("Button_OtherNetwork");
        TextKey keyOf3 = isMagicFlow ? Keys.keyOf("DoNotShow_Button") : null;
        // True when either flag is set. Example: magic flow false with loading true gives true,
        // and both false gives false.
        boolean isMagicOrLoading = isMagicFlow || args.isLoading;
        String networkName = args.networkName;
        boolean isLoading = args.isLoading;
        return new SecondApplianceFound(keyOf, deviceCards, secondaryButton, isLoading, keyOf2, keyOf3, networkName, isMagicOrLoading);
    }

    /**
     * Searching screen with two body keys: the connecting text followed by the Bluetooth and Wi-Fi
     * search text. createHotspotSession shows only the first of these.
     */
    @Override
    public SearchingScreen hotspotSession() {
        return new SearchingScreen(Keys.keyOf("ProductSetup_SearchingAppliances_Header"), ListBuilders.listOf(new TextKey[]{Keys.keyOf("ProductSetup_Connecting_Body"), Keys.keyOf("ProductSetup_SearchingAppliances_BluetoothWifi_Body")}));
    }

    /**
     * The fixed header, restart body and search-again keys always appear. The content's header,
     * image, alt text and bodies are copied only when screenContent is non-null, and are passed as
     * null otherwise.
     */
    @Override
    public NoApplianceFound resolveWifiStep(ScreenContent screenContent) {
        TextKey keyOf = Keys.keyOf("ProductSetup_NoApplianceFound_Header");
        List singletonList = Collections.singletonList(Keys.keyOf("ProductSetup_RestartNetwork_Body"));
        TextKey keyOf2 = Keys.keyOf("SearchAgain_CTA");
        String str = screenContent != null ? screenContent.headerText : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        List list = screenContent != null ? screenContent.bodyTexts : null;
        return new NoApplianceFound(keyOf, keyOf2, str2, str3, str, singletonList, list);
    }

    /**
     * Same null-safe copying as resolveWifiStep. This constructor takes the content header before
     * the image, unlike NoApplianceFound, so keep the argument order when editing.
     */
    @Override
    public PlugInScreen resolveHotspot(ScreenContent screenContent) {
        TextKey keyOf = Keys.keyOf("ProductSetup_Plugin");
        List singletonList = Collections.singletonList(Keys.keyOf("ProductSetup_TurnOn"));
        TextKey keyOf2 = Keys.keyOf("Next_Button");
        String str = screenContent != null ? screenContent.headerText : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        List list = screenContent != null ? screenContent.bodyTexts : null;
        return new PlugInScreen(keyOf, keyOf2, str, str2, str3, list, singletonList);
    }

    /**
     * Passes the given device list straight to ScreenState under the multi-select key, without
     * filtering it.
     */
    @Override
    public ScreenState buildDeviceList(ArrayList devices) {
        return new ScreenState(Keys.keyOf("ProductSetup_Multi_Select"), devices);
    }

    /**
     * Builds the reset-and-start-over screen. z2 hides the content's header even when content
     * exists, and z is passed through as the final constructor flag. The error button is built
     * with no PairingError.
     */
    @Override
    public ResetApplianceAndStartAgain connectWithOptions(ScreenContent screenContent, boolean z, boolean z2) {
        String str;
        TextKey keyOf = Keys.keyOf("ProductSetup_ResetWifi_Header");
        TextKey keyOf2 = Keys.keyOf("ProductSetup_ResetNetwork_UserManual_Body");
        TextKey keyOf3 = Keys.keyOf("StartOver_Button");
        TextKey buildErrorButton = ((ErrorActionResolver) ((Lazy) this.resources).getValue()).buildErrorButton(null);
        if (z2 || screenContent == null) {
            str = null;
        } else {
            str = screenContent.headerText;
        }
        List list = screenContent != null ? screenContent.bodyTexts : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        String str4 = screenContent != null ? screenContent.lottieUrl : null;
        String lottieUrl;
        String lottieContent;
        // The animation content is read synchronously before the screen is built.
        if (screenContent != null && (lottieUrl = screenContent.lottieUrl) != null) {
            // runBlocking holds the calling thread until the coroutine finishes on the io
            // dispatcher. Its result is cast to String and becomes the animation content.
            ByteReadToStringCoroutine coroutine = new ByteReadToStringCoroutine(this, lottieUrl, null);
            lottieContent = (String) CloudFactory.runBlocking(DispatcherSet.io, coroutine);
        } else {
            lottieContent = null;
        }
        String str5 = screenContent != null ? screenContent.lottieAltTextKeyString : null;
        // Both the animation URL and its loaded content are passed. The two nulls and false are
        // fixed for this screen.
        return new ResetApplianceAndStartAgain(str, keyOf, list, keyOf2, null, null, str2, str3, str4, lottieContent, str5, keyOf3, buildErrorButton, false, z);
    }

    /**
     * Delegates to buildErrorScreen with the same two strings, so both methods return identical
     * screens.
     */
    @Override
    public PrevProvisionedError createDeviceQuery(String ssid, String password) {
        return buildErrorScreen(ssid, password);
    }

    /**
     * The first string is placed first and the second last in the PrevProvisionedError. The title,
     * body, search-again key and error button in between are fixed.
     */
    @Override
    public PrevProvisionedError buildErrorScreen(String str, String str2) {
        return new PrevProvisionedError(str, Keys.keyOf("Error_SomethingWentWrong_Title"), Keys.keyOf("ProductSetup_PrevProvisioned_Error"), Keys.keyOf("SearchAgain_CTA"), ((ErrorActionResolver) ((Lazy) this.resources).getValue()).buildErrorButton(null), str2);
    }

    /**
     * Builds the turn-on screen from the main content plus a list of per-step contents. items
     * itself must not be null, because it is iterated directly.
     */
    @Override
    public TurnOnScreen buildBatch(ScreenContent screenContent, List items) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ScreenContent screenContent2 = (ScreenContent) it.next();
            // Null items and items without an image URL are skipped, so only real URLs reach the
            // image list.
            if (!(screenContent2 == null || screenContent2.imageUrl == null)) {
                arrayList.add(screenContent2.imageUrl);
            }
            if (!(screenContent2 == null || screenContent2.lottieUrl == null)) {
                arrayList2.add(screenContent2.lottieUrl);
            }
        }
        TextKey keyOf = Keys.keyOf("ProductSetup_TurnOn_Header");
        TextKey keyOf2 = Keys.keyOf("Next_Button");
        String str = screenContent != null ? screenContent.headerText : null;
        List list2 = screenContent != null ? screenContent.bodyTexts : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        String str4 = screenContent != null ? screenContent.lottieAltTextKeyString : null;
        String str5 = screenContent != null ? screenContent.lottieUrl : null;
        // An empty image list is passed as null. Example: items with image URLs "a", none and "b"
        // give ["a", "b"], while items with no image URLs give null.
        if (arrayList.isEmpty()) {
            arrayList = null;
        }
        return new TurnOnScreen(str, keyOf, list2, str2, str5, str3, str4, keyOf2, arrayList);
    }

    /**
     * Picks the body text of the switch-appliance screen from the brand, the country's zone and
     * the Android SDK level. The header and both buttons are fixed.
     */
    @Override
    public AdvisorSearchResponse parseScanResult(Country country) {
        TextKey keyOf = Keys.keyOf("ProductSetup_SwitchAppliance_Header");
        Brand2 brand = ((ScheduledWorkHolder) ((Lazy) this.deviceState).getValue()).scheduler.getBrand();
        TextKey bodyKey;
        // Only that one brand combined with the US zone takes the first branch. A null country
        // gives a null zone, so it always takes the else branch.
        if (brand == Brand2.Frigidaire && (country != null ? country.getZone() : null) == CountryZone.US) {
            ((DeviceInfoProvider) ((Lazy) this.calneTec).getValue()).getClass();
            ((DeviceInfoProvider) ((Lazy) this.calneTec).getValue()).getClass();
            // SDK 33 and above gets the Android-specific key. Example: that brand in the US on SDK
            // 34 gives the NA_Android body, and on SDK 30 gives the plain NA body.
            bodyKey = Build.VERSION.SDK_INT >= 33 ? Keys.keyOf("ProductSetup_ConnectToApplianceWifi_Body_NA_Android") : Keys.keyOf("ProductSetup_ConnectToApplianceWifi_Body_NA");
        } else {
            ((DeviceInfoProvider) ((Lazy) this.calneTec).getValue()).getClass();
            ((DeviceInfoProvider) ((Lazy) this.calneTec).getValue()).getClass();
            // Outside that brand and zone, SDK 33 and above gets the can't-find-appliance Android
            // key, and older SDKs get the generic connect-to-appliance-Wi-Fi body.
            bodyKey = Build.VERSION.SDK_INT >= 33 ? Keys.keyOf("ProductSetup_CantFindAppliance_Android") : Keys.keyOf("ProductSetup_ConnectToApplianceWifi_Body");
        }
        TextKey keyOf2 = Keys.keyOf("GotoSettings_Button");
        TextKey keyOf3 = Keys.keyOf("CantFindNetwork_CTA");
        return new AdvisorSearchResponse(keyOf, bodyKey, keyOf2, keyOf3);
    }

    /**
     * Asks whether to reset the appliance's Wi-Fi, with Yes and No buttons. It copies the content
     * fields like connectWithOptions, but never hides the header, passes null for the loaded
     * animation content, and has no error button.
     */
    @Override
    public ResetAppliance resolveApplianceState(ScreenContent screenContent) {
        TextKey textKey4 = Keys.keyOf("ProductSetup_ResetWifi_Header");
        TextKey keyOf = Keys.keyOf("ProductSetup_ResetNetwork_UserManualQuestion_Body");
        TextKey keyOf2 = Keys.keyOf("Yes_Button");
        TextKey keyOf3 = Keys.keyOf("No_Button");
        String str = screenContent != null ? screenContent.headerText : null;
        List list = screenContent != null ? screenContent.bodyTexts : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        String str4 = screenContent != null ? screenContent.lottieUrl : null;
        String str5 = screenContent != null ? screenContent.lottieAltTextKeyString : null;
        return new ResetAppliance(str, textKey4, list, keyOf, null, null, str2, str3, str4, null, str5, keyOf2, keyOf3, false);
    }

    /**
     * Counterpart of createStep without a known network. Cards use the plain header, and there is
     * no network name, other-network button or separate loading-based button choice.
     */
    @Override
    public FirstApplianceFound createPairingStep(NewApplianceFoundArguments args) {
        List appliances = args.appliances;
        TextKey keyOf = appliances.size() > 1 ? Keys.keyOf("Provisioning_NewDevicesFound_Header") : Keys.keyOf("Provisioning_NewDeviceFound_Header");
        ArrayList deviceCards = toDeviceCards(appliances, false);
        boolean isMagicFlow = args.isMagicFlow;
        TextKey primaryButton = isMagicFlow ? Keys.keyOf("AddAppliance_Button") : Keys.keyOf("Next_Button");
        TextKey doNotShowButton = isMagicFlow ? Keys.keyOf("DoNotShow_Button") : null;
        boolean isMagicOrLoading = isMagicFlow || args.isLoading;
        return new FirstApplianceFound(keyOf, deviceCards, primaryButton, doNotShowButton, args.isLoading, isMagicOrLoading);
    }

    /**
     * z is forwarded as the dialog's final flag. The header, error text and retry button are
     * fixed.
     */
    @Override
    public MessageDialogContent pairingOutcome(boolean z) {
        return new MessageDialogContent(Keys.keyOf("ProductSetup_PairingDenied_Header"), Keys.keyOf("ProductSetup_PairingDenied_Error"), Keys.keyOf("TryAgain_Button"), z);
    }

    /**
     * Turn-on-Wi-Fi question screen. It copies the content fields, including the animation URL and
     * alt text, null-safely, and offers Yes and No buttons.
     */
    @Override
    public HealthCheck resolveProgress(ScreenContent screenContent) {
        TextKey keyOf = Keys.keyOf("ProductSetup_TurnonWiFi_Header");
        TextKey keyOf2 = Keys.keyOf("ProductSetup_TurnOnNetwork_UserManual_Body");
        TextKey keyOf3 = Keys.keyOf("Yes_Button");
        TextKey keyOf4 = Keys.keyOf("No_Button");
        String str = screenContent != null ? screenContent.headerText : null;
        List list = screenContent != null ? screenContent.bodyTexts : null;
        String str2 = screenContent != null ? screenContent.imageUrl : null;
        String str3 = screenContent != null ? screenContent.imageAltTextKeyString : null;
        String str4 = screenContent != null ? screenContent.lottieUrl : null;
        String str5 = screenContent != null ? screenContent.lottieAltTextKeyString : null;
        return new HealthCheck(str, keyOf, list, keyOf2, str2, str3, str4, str5, keyOf3, keyOf4);
    }

    @Override
    public SearchingScreen createHotspotSession() {
        // Single-body variant of hotspotSession, showing only the connecting text.
        return new SearchingScreen(Keys.keyOf("ProductSetup_SearchingAppliances_Header"), ListBuilders.listOf(new TextKey[]{Keys.keyOf("ProductSetup_Connecting_Body")}));
    }

    /**
     * Reuses the timeout header and start-over key of activeSession, but shows the generic error
     * body as a single-item list and builds its error button for PairingError(1).
     */
    @Override
    public NoApplianceSsidFound currentStep() {
        return new NoApplianceSsidFound(Keys.keyOf("Error_ConnectionTimeout_Header"), Collections.singletonList(Keys.keyOf("ProductSetup_GenericErr")), Keys.keyOf("StartOver_Button"), ((ErrorActionResolver) ((Lazy) this.resources).getValue()).buildErrorButton(new PairingError(1)));
    }

    /**
     * Returns the container from SettingsScreens3 for every mode value.
     */
    @Override
    public final Koin getKoin() {
        switch (this.mode) {
            case 0:
                return SettingsScreens3.getKoin();
            default:
                return SettingsScreens3.getKoin();
        }
    }

    /**
     * Wi-Fi-denied screen built only from three fixed keys; it takes no ScreenContent.
     */
    @Override
    public WifiDeniedScreen resolveConfig() {
        return new WifiDeniedScreen(Keys.keyOf("ProductSetup_WifiDenied_Header"), Keys.keyOf("ProductSetup_WifiDenied_Body"), Keys.keyOf("NorteRex_Button"));
    }
}
