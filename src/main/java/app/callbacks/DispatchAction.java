/*
 * Holds up to five untyped arguments plus a change mask and, when invoked with a Composer and an
 * Integer, casts those slots to the types one composable expects and calls it again. The variant
 * number picks the composable and also fixes which slot feeds which parameter, so a variant must
 * be paired with a constructor that filled the slots to match. Some constructors fix the variant
 * themselves, others take it as an argument. A separate tap mode skips the composables and passes
 * one stored value to a Function1.
 */
package app.callbacks;

import app.appliance.model.Appliance;
import app.actions2.ActionViewModel;
import app.api.TextKey;
import app.assist.WelveViaCategoriesViewState;
import app.assist.ContentController;
import app.welvevia.search.ViewStateCallbacks;
import app.zallemex.WelveViaSuggestedSettingsViewState;
import app.appliance21.OvenExpandedCameraSnapshotViewState;
import app.appliance21.OvenOptionsViewState;
import app.automation.ControlEvent;
import app.brightness.ProductTier;
import app.care.actions.CareViewModel;
import app.composables.OvenCookingViewModel;
import app.consent.onboarding.PollenViewModel;
import app.dalvolia.model.FilterStep;
import app.editor.EditorMode;
import app.favorite.Favorite;
import app.filter.FilterAction;
import app.filter.FilterType;
import app.internal.MelroZaModel;
import app.meatball.ViewModelLoader;
import app.onboarding.ScreenState;
import app.reader.FavoriteEditViewModel;
import app.reducer2.ScreenKt;
import app.settings.pelrovo.DryingTimeView;
import app.snackbar.SnackbarController;
import app.dish.state.FendeTorViewModel;
import app.account2.AccountState;
import app.navigation12.VoiceSetting;
import app.expert.tips.ExpertTipsViewModel;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.LabelResolver;
import app.screens2.ApplianceScreens32;
import app.screens2.AppButton2;
import app.screens2.PelroVoScreens;
import app.screens2.ConsentScreens2;
import app.screens2.GroupRouter2;
import app.screens2.HouseholdScreens;
import app.screens2.RobotScreens;
import app.screens2.RobotScreens2;
import app.screens2.SearchComposablesKt2;
import app.screens2.SettingsScreens3;
import app.screens2.DialogRouter;
import app.ui10.CameraScreens;
import app.ui10.CareStatusScreens;
import app.ui10.ComposeScreens2;
import app.ui10.ConnectivityApi;
import app.ui10.FavoritesScreens;
import app.ui10.FeedItemComposeKt2;
import app.ui10.ScreenComponents;
import app.ui10.ScreenComposables2;
import appliance.oven.CavityPosition;
import shortcut2.SetAppProgramViewModel;
import app.care.personalization.PersonalizationState;
import app.welvevia.CookingSearchState;
import buttons.SaveButtonsState;
import app.cooking.ui.StatusOverride;
import cleaning.ApplianceWrapper;
import androidx.compose.foundation.pager.PagerState;
import app.ui11.ApplianceFields;
import app.ui11.ApplianceNavigation;
import app.ui11.ApplianceScreens2;
import app.ui11.ApplianceSheetsKt;
import app.ui11.WelveViaKt;
import app.ui11.FoodStorageScreenKt;
import app.ui11.MiscHelpers;
import caldatia.PersonalizationScreens;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import options.ListOption;
import app.pages.PageSource;
import alexa.LinkStatus;
import wellbeing.AirMode;
import wellbeing.Identifier;
import wellbeing.WellbeingAirPurifier;
import wellbeing.WellbeingStateBase;
import warranty.WarrantyDetailsViewModel;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import java.util.List;

// Re-invokes one of several composables with the captured arguments; variant selects which one.
public final class DispatchAction implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 28 each name one composable, and any other value,
     * negative ones included, lands in the default branch.
     */
    public final int variant;
    /**
     * primary, secondary, callback, action and extra are slots whose type depends on variant; the
     * names do not fix their contents, e.g. variant 8 keeps a List in primary and a NavController
     * in extra.
     */
    public final Object primary;
    public final Object secondary;
    public final Object callback;
    public final Object action;
    public final Object extra;
    /**
     * Change mask captured with the arguments; invoke sets its lowest bit and runs it through
     * updateChangedFlags before each call.
     */
    public final int flags;

    /**
     * General form: each argument lands in the field of the same name. The caller must pick a
     * variant whose case casts these slots to matching types, or invoke throws ClassCastException
     * on the first non-null value of the wrong type.
     */
    public DispatchAction(int flags, int variant, Object primary, Object secondary, Object callback, Object action, Object extra) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.action = action;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes variant 7; case 7 passes action, extra and secondary as its three Function0 arguments
     * in that order, then callback.
     */
    public DispatchAction(ScreenState state, Function0 action, Function0 extra,
            Function0 secondary, Function1 callback, int flags) {
        variant = 7;
        this.primary = state;
        this.action = action;
        this.extra = extra;
        this.secondary = secondary;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Variant 28: the Modifier is kept in action and the card id in extra, and case 28 passes them
     * back in the order event, callback, secondary, modifier, cardId.
     */
    public DispatchAction(ControlEvent event, Function1 callback, Function1 secondary, Modifier modifier, String cardId, int flags) {
        variant = 28;
        this.primary = event;
        this.callback = callback;
        this.secondary = secondary;
        this.action = modifier;
        this.extra = cardId;
        this.flags = flags;
    }

    /**
     * The state is stored in secondary and options in extra; intended for variants 19 and 20,
     * where secondary is cast to ApplianceWrapper or app.wellbeing.Robot respectively.
     */
    public DispatchAction(ActionViewModel viewModel, WellbeingStateBase state,
            Object options, Function0 action, Function1 callback, int flags, int variant) {
        // The variant comes from the caller, so this one slot layout serves both robot status
        // cards; any other number would send these slots to an unrelated composable.
        this.variant = variant;
        this.primary = viewModel;
        this.extra = options;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
        this.secondary = state;
    }

    /**
     * Variant 13: the LabelResolver sits in extra and the second Function1 in secondary; case 13
     * reads them into fn and res before the call.
     */
    public DispatchAction(WelveViaSuggestedSettingsViewState settings, Function0 action,
            Function1 callback, Function1 secondary, LabelResolver labels, int flags) {
        variant = 13;
        this.primary = settings;
        this.action = action;
        this.callback = callback;
        this.secondary = secondary;
        this.extra = labels;
        this.flags = flags;
    }

    /**
     * Variant 8 stores items, the last argument, in primary; case 8 passes primary last again, so
     * the argument order round-trips unchanged.
     */
    public DispatchAction(MelroZaModel status, CareViewModel careViewModel, ExpertTipsViewModel tips,
            NavController navController, List items, int flags) {
        variant = 8;
        this.secondary = status;
        this.callback = careViewModel;
        this.action = tips;
        this.extra = navController;
        this.primary = items;
        this.flags = flags;
    }

    /**
     * Puts the LabelResolver in secondary, matching cases that read one there, such as 2, 3, 14,
     * 21 and 27.
     */
    public DispatchAction(Object primary, LabelResolver labels, Object callback, Object extra, Function0 action,
            int flags, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = labels;
        this.callback = callback;
        this.extra = extra;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Same slot mapping as the general constructor apart from argument order: action comes third
     * and callback sixth.
     */
    public DispatchAction(Object primary, Object secondary, Object action, boolean flag, Object extra, Object callback, int flags, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.action = action;
        this.extra = extra;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Variant 18: the text goes to secondary and items to primary, and case 18 passes secondary
     * first so the text is again the first argument.
     */
    public DispatchAction(String text, List items, ArrayList firstList, ArrayList secondList, Function0 action, int flags) {
        variant = 18;
        this.secondary = text;
        this.primary = items;
        this.callback = firstList;
        this.extra = secondList;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Variant 9 follows the same pattern: mode in secondary, items in primary, title in extra;
     * case 9 passes mode first.
     */
    public DispatchAction(AirMode mode, List items, TextKey title, Function1 callback, Function0 action, int flags) {
        variant = 9;
        this.secondary = mode;
        this.primary = items;
        this.extra = title;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Set only by the tap constructor: invoke then hands the captured value to the callback
     * instead of calling a composable.
     */
    private boolean tap;

    /**
     * A card's tap (kind 0): invoke, called with nulls, hands value to callback (the card's click
     * dispatching its event). The value is kept in primary and the callback in callback.
     */
    public DispatchAction(Function1 callback, Object value, int kind) {
        this.variant = kind;
        this.primary = value;
        this.secondary = null;
        this.callback = callback;
        this.action = null;
        this.extra = null;
        // flags stays 0 and the other slots null; the tap branch in invoke returns before the
        // switch, so only callback and primary are read.
        this.flags = 0;
        // Only this constructor sets tap; every other one leaves it at its default false, so the
        // variant switch applies to them.
        this.tap = true;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Checked before the switch, so a tap instance never touches p1 or p2 and its kind has no
        // effect on what runs; callback must be a Function1 that accepts primary.
        if (tap) {
            ((Function1) this.callback).invoke(this.primary);
            return Unit.INSTANCE;
        }
        switch (variant) {
            case 0: {
                // p1 must be the Composer; the Integer in p2 is only cast to check its type, so a
                // null or non-Integer throws, and its value is not used.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Sets bit 0 of the captured mask before updateChangedFlags; the same two steps
                // open every branch below.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ListOption option = (ListOption) this.secondary;
                Function0 action1 = (Function0) this.action;
                Function0 action2 = (Function0) this.extra;
                // Case 0 passes the List, then the ListOption, the Function1 and the two Function0
                // slots, action before extra.
                ApplianceScreens32.OptionList((List) this.primary, option, (Function1) this.callback, action1, action2, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 1 passes all five slots in declaration order: primary, secondary, callback,
                // action, extra.
                PelroVoScreens.DryingTimeSetting((LabelResolver) this.primary, (DryingTimeView) this.secondary, (FendeTorViewModel) this.callback, (NavController) this.action, (SnackbarController) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 2 passes callback third, between the LabelResolver and the two Function0
                // slots.
                GroupRouter2.GroupCard((FeatureToggleManager) this.primary, (LabelResolver) this.secondary, (ActionViewModel) this.callback, (Function0) this.action, (Function0) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 3 moves callback to the end, as the MutableState after action and extra,
                // unlike case 2.
                GroupRouter2.GroupMenuCard((FeatureToggleManager) this.primary, (LabelResolver) this.secondary, (Function0) this.action, (Function0) this.extra, (MutableState) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 4 expects a List, a String, a Function1, a Function0 and the LabelResolver
                // in extra.
                DialogRouter.ListDialog((List) this.primary, (String) this.secondary, (Function1) this.callback, (Function0) this.action, (LabelResolver) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 5 calls through the ConsentScreens2 singleton rather than a static
                // function, with a String in the callback slot.
                ConsentScreens2.INSTANCE.showMarketingConsent((LabelResolver) this.primary, (MutableState) this.secondary, (String) this.callback, (AccountState) this.action, (ActionViewModel) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 6 fills callback with ViewStateCallbacks and extra with the
                // SoftwareKeyboardController.
                SearchComposablesKt2.SearchBar((ContentController) this.primary, (WelveViaCategoriesViewState) this.secondary, (ViewStateCallbacks) this.callback, (CookingSearchState) this.action, (SoftwareKeyboardController) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenState state = (ScreenState) this.primary;
                Function0 action1 = (Function0) this.action;
                Function0 action2 = (Function0) this.extra;
                Function0 action4 = (Function0) this.secondary;
                Function1 fn = (Function1) this.callback;
                ConnectivityApi.ConnectivityScreen(state, action1, action2, action4, fn, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CareStatusScreens.CareStatusContent((MelroZaModel) this.secondary, (CareViewModel) this.callback, (ExpertTipsViewModel) this.action, (NavController) this.extra, (List) this.primary, composer, changed);
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComposeScreens2.FunctionPicker((AirMode) this.secondary, (List) this.primary, (TextKey) this.extra, (Function1) this.callback, (Function0) this.action, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 10 needs a PagerState in primary and a Function2 in extra; no constructor
                // with a fixed variant sets 10, so a constructor that takes the variant must
                // supply it.
                ApplianceScreens2.changeFilterView((PagerState) this.primary, (FilterStep) this.secondary, (FilterType) this.callback, (FilterAction) this.action, (Function2) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 11 passes action before extra and callback last, so the Appliance goes in
                // action and the Function1 in callback.
                ApplianceSheetsKt.ApplianceScreen((ViewModelLoader) this.primary, (NavController) this.secondary, (Appliance) this.action, (FavoriteEditViewModel) this.extra, (Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 12 casts secondary to NavController and callback to PersonalizationState.
                PersonalizationScreens.PersonalizationContent((LabelResolver) this.primary, (NavController) this.secondary, (PersonalizationState) this.callback, (CareViewModel) this.action, (SnackbarController) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 fn = (Function1) this.secondary;
                LabelResolver res = (LabelResolver) this.extra;
                // Case 13, like case 15, adds a trailing 0 after the change mask.
                WelveViaKt.RemoteOptionsSection((WelveViaSuggestedSettingsViewState) this.primary, (Function0) this.action, (Function1) this.callback, fn, res, composer, changed, 0);
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SnackbarHostState snackbar = (SnackbarHostState) this.primary;
                // Case 14 passes extra before action, so the view state sits in extra and the
                // Function0 in action.
                WelveViaKt.CookingTopBar(snackbar, (LabelResolver) this.secondary, (OvenCookingViewModel) this.callback, (WelveViaSuggestedSettingsViewState) this.extra, (Function0) this.action, composer, changed);
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PollenViewModel pollen = (PollenViewModel) this.primary;
                Function1 action1 = (Function1) this.action;
                LabelResolver res = (LabelResolver) this.extra;
                // Case 15 needs a NavHostController in secondary and a Function1, not a Function0,
                // in action.
                FoodStorageScreenKt.showScreen(pollen, (NavHostController) this.secondary, (Function1) this.callback, action1, res, composer, changed, 0);
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String text = (String) this.extra;
                Function1 fn = (Function1) this.callback;
                // Case 16 reads action as a String and extra as a second String, with callback
                // last.
                ApplianceFields.SettingItem((Modifier) this.primary, (WellbeingAirPurifier) this.secondary, (String) this.action, text, fn, composer, changed);
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 17 expects a Favorite in callback, an EditorMode in action and a Function2
                // in extra.
                ScreenKt.showScreen((SetAppProgramViewModel) this.primary, (NavController) this.secondary, (Favorite) this.callback, (EditorMode) this.action, (Function2) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HouseholdScreens.HouseholdMembersContent((String) this.secondary, (List) this.primary, (ArrayList) this.callback, (ArrayList) this.extra, (Function0) this.action, composer, changed);
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Cases 19 and 20 share one slot layout but cast secondary and extra differently:
                // ApplianceWrapper with the app.cooking.ui StatusOverride here,
                // app.wellbeing.Robot with app.overview.StatusOverride in case 20.
                RobotScreens.RobotStatusCard((ActionViewModel) this.primary, (ApplianceWrapper) this.secondary, (StatusOverride) this.extra, (Function0) this.action, (Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RobotScreens2.RobotStatusCard((ActionViewModel) this.primary, (app.wellbeing.Robot) this.secondary, (app.overview.StatusOverride) this.extra, (Function0) this.action, (Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 21 calls SettingsScreens3Kt by its full name; the LinkStatus is read from
                // callback and the VoiceSetting from extra.
                app.screens2.SettingsScreens3Kt.AccountProviderItem((Modifier) this.primary, (LabelResolver) this.secondary, (LinkStatus) this.callback, (VoiceSetting) this.extra, (Function0) this.action, composer, changed);
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String text = (String) this.primary;
                WarrantyDetailsViewModel viewModel = (WarrantyDetailsViewModel) this.extra;
                Function1 fn = (Function1) this.callback;
                // Case 22 reads the String from primary and the WarrantyDetailsViewModel from
                // extra.
                AppButton2.WarrantyButton(text, (NavController) this.secondary, (SnackbarHostState) this.action, viewModel, fn, composer, changed);
                return Unit.INSTANCE;
            }

            case 23: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 23 needs a Function2 in callback and the String in action.
                FavoritesScreens.FavoritesScreen((NavController) this.primary, (ActionViewModel) this.secondary, (Function2) this.callback, (String) this.action, (FavoriteEditViewModel) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 24: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 24 passes the two Function0 slots, action then extra, before callback.
                CameraScreens.ExpandedCameraContent((LabelResolver) this.primary, (OvenExpandedCameraSnapshotViewState) this.secondary, (Function0) this.action, (Function0) this.extra, (Function1) this.callback, composer, changed);
                return Unit.INSTANCE;
            }

            case 25: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 25 holds two Strings, in secondary and extra, with the LabelResolver in
                // callback.
                ScreenComposables2.DetailsContent((Identifier) this.primary, (String) this.secondary, (LabelResolver) this.callback, (NavController) this.action, (String) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 26: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 26 reads a WellbeingStateBase from action and a SaveButtonsState from
                // extra.
                ScreenComponents.showSaveButtons((LabelResolver) this.primary, (NavController) this.secondary, (ActionViewModel) this.callback, (WellbeingStateBase) this.action, (SaveButtonsState) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 27: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Case 27 reads two Strings, callback then action, and a ProductTier from extra.
                FeedItemComposeKt2.LabeledCard((NavController) this.primary, (LabelResolver) this.secondary, (String) this.callback, (String) this.action, (ProductTier) this.extra, composer, changed);
                return Unit.INSTANCE;
            }

            case 28: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ControlEvent event = (ControlEvent) this.primary;
                Modifier modifier = (Modifier) this.action;
                String cardId = (String) this.extra;
                Function1 fn = (Function1) this.callback;
                MiscHelpers.INSTANCE.showCardItem(event, fn, (Function1) this.secondary, modifier, cardId, composer, changed);
                return Unit.INSTANCE;
            }

            // Catches every variant outside 0 to 28, including negatives; a constructor given such
            // a number must fill the slots for OvenCavityContent.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Needs OvenOptionsViewState in primary, CavityPosition in secondary,
                // LabelResolver in callback and Function2 values in both action and extra.
                app.ui11.ApplianceNavigationKt.OvenCavityContent((OvenOptionsViewState) this.primary, (CavityPosition) this.secondary, (LabelResolver) this.callback, (Function2) this.action, (Function2) this.extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
