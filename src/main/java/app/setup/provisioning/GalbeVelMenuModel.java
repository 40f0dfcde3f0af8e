/*
 * Screen model for the linked-services screen, showing two voice-assistant cards built from the
 * appliance's voice settings list. The first setting fills the primary card. The last setting
 * fills the second card, whose button label and availability follow the LinkStatus. The localizer
 * and the session are resolved from Koin on first use through synchronized lazy holders, so the
 * first access from any thread builds each one once. Buttons, bottom sheet and screen state are
 * fixed values. getContent returns ModelJsonConverter(2) instead of the cards when either
 * constructor input is null.
 */
package app.setup.provisioning;

import alexa.LinkStatus;

import app.alerts2.AccountAlert;
import app.api.Keys;
import app.api.TextKey;
import app.appliance.ApplianceStateUpdate;
import app.buttons.ScreenButtonsState;
import collections.CollectionUtils;
import app.collections.EmptyItemList;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.connectivity2.ScheduledWorkHolder;
import app.consent.text.DependencyLookup;
import org.koin.core.Koin;
import app.lazy.LazyHolder;
import app.lazy.LazyMode;
import app.galbevel.GalbeVelContent;
import app.navigation12.VoiceSetting;
import app.onboarding.ScreenId;
import app.screens.ScreenModel;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import org.koin.core.component.KoinComponent;
import app.sheets.BottomSheetConfig;
import app.text.StringComposables;

import data.json.ModelJsonConverter;

import ui.BackButtonMode;
import ui.DialogSize;
import ui.ScreenState;

import java.util.List;

public final class GalbeVelMenuModel implements ScreenModel, KoinComponent {
    /**
     * LazyHolder, cast back in getLocalizer, whose value is produced on first access by
     * DependencyLookup(this, 1).
     */
    public final Object localizerLazy;
    public final LinkStatus info;
    public final ScreenId id = ScreenId.LINKED_SERVICES;
    /**
     * LazyHolder built from DependencyLookup(this, 2); getContent casts its value to
     * ScheduledWorkHolder to read the current scheduler entry's name key.
     */
    public final Object sessionLazy;
    public final ApplianceStateUpdate source;

    /**
     * Either argument may be null; getContent then returns the fallback content instead of the
     * cards.
     */
    public GalbeVelMenuModel(ApplianceStateUpdate applianceStateUpdate, LinkStatus galbeVelInfo) {
        this.source = applianceStateUpdate;
        this.info = galbeVelInfo;
        this.localizerLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, new DependencyLookup(this, 1));
        this.sessionLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, new DependencyLookup(this, 2));
    }

    public final LabelResolver getLocalizer() {
        return (LabelResolver) ((LazyHolder) this.localizerLazy).getValue();
    }

    @Override // app.screens.ScreenModel
    public final ScreenId getId() {
        return this.id;
    }

    @Override // app.screens.ScreenModel
    public final ScreenButtonsState getButtons() {
        return new ScreenButtonsState(null, 3);
    }

    @Override // app.screens.ScreenModel
    public final AccountAlert getAlert() {
        return null;
    }

    @Override // app.screens.ScreenModel
    public final BottomSheetConfig getBottomSheet() {
        return new BottomSheetConfig(null, false, 15);
    }

    @Override // app.screens.ScreenModel
    public final ModelJsonConverter getContent() {
        ApplianceStateUpdate applianceStateUpdate = this.source;
        // Both inputs are needed for the cards, so a missing one yields the same fallback content.
        if (applianceStateUpdate == null) {
            return new ModelJsonConverter(2);
        }
        LinkStatus galbeVelInfo = this.info;
        if (galbeVelInfo == null) {
            return new ModelJsonConverter(2);
        }
        List<VoiceSetting> settings = applianceStateUpdate.voiceSettings;
        // first and last come from the same list, so with a single voice setting both cards show
        // that one entry.
        VoiceSetting firstSetting = (VoiceSetting) CollectionUtils.first(settings);
        VoiceSetting lastSetting = (VoiceSetting) CollectionUtils.last(settings);
        String[] introArgs = new String[1];
        LabelResolver localizer = getLocalizer();
        // The name of the scheduler's current entry becomes the only argument of the Voice_Intro
        // text.
        TextKey key = ((ScheduledWorkHolder) ((LazyHolder) this.sessionLazy).getValue()).scheduler.getCurrent().getNameKey();
        // These getClass calls only throw NullPointerException when the localizer is null; the
        // strings themselves come from the static ResourceStrings.getString2.
        localizer.getClass();
        String string = ResourceStrings.getString2(key);
        introArgs[0] = string;
        String header = StringComposables.localize(getLocalizer(), "MenuItem_VoiceAssistants");
        String description = getLocalizer().getFormattedString(Keys.keyOf("Voice_Intro"), introArgs);
        String headerIcon = firstSetting.provider.getIcon();
        getLocalizer().getClass();
        String optimalTitle = ResourceStrings.getString2(firstSetting.neutralTitle);
        getLocalizer().getClass();
        String cardIntro = ResourceStrings.getString2(firstSetting.cardBody);
        LabelResolver localizer2 = getLocalizer();
        TextKey actionKey = firstSetting.provider.getActionKey();
        localizer2.getClass();
        String actionButtonTitle = ResourceStrings.getString2(actionKey);
        String headerIcon2 = lastSetting.provider.getIcon();
        getLocalizer().getClass();
        String optimalTitle2 = ResourceStrings.getString2(lastSetting.neutralTitle);
        getLocalizer().getClass();
        String cardIntro2 = ResourceStrings.getString2(lastSetting.cardBody);
        // The second card's button shows the linked-action text when the service is linked, and
        // the normal action text otherwise.
        String actionButtonTitle2 = galbeVelInfo.linked ? ResourceStrings.getString2(lastSetting.provider.getLinkedActionKey()) : ResourceStrings.getString2(lastSetting.provider.getActionKey());
        boolean available = galbeVelInfo.available;
        String sectionTitle = StringComposables.localize(getLocalizer(), "GalbeVel_Other_Header");
        EmptyItemList optionalData = EmptyItemList.INSTANCE;
        // The first card gets the external-link icon and a false flag, while the second gets the
        // available flag and the whole LinkStatus; the optional item list is always the shared
        // empty list.
        return new GalbeVelContent(header, description, headerIcon, optimalTitle, cardIntro, actionButtonTitle, false, "iconExternalLink", headerIcon2, optimalTitle2, cardIntro2, actionButtonTitle2, available, galbeVelInfo, sectionTitle, optionalData);
    }

    @Override // app.screens.ScreenModel
    public final ScreenState getScreenState() {
        // Title comes from GalbeVel_Header, shown as an inline dialog with a back button.
        String string = StringComposables.localize(getLocalizer(), "GalbeVel_Header");
        BackButtonMode backButtonMode = BackButtonMode.BACK;
        return new ScreenState(string, DialogSize.INLINE, backButtonMode, null, 8);
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
