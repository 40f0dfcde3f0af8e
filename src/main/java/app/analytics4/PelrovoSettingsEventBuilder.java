/*
 * Turns one of three settings screen kinds into a kind 4 analytics event for the appliance held in
 * model. buildPelrovoSettingsEvent picks an event name and a screen name from the screen's type
 * and builds the event with matching screen_name and screen_class params. It then adds the
 * appliance's attributes, and for a dosage screen it merges two dosage entries on top.
 */
package app.analytics4;

import java.util.Map;

import app.appliance.model.Appliance;

import app.settings.pelrovo.PelrovoCommand;

import app.settings.pelrovo.PelrovoScreen;

import app.settings.pelrovo.ScreenInfo;

import app.settings.pelrovo.TankAction;

import app.settings.pelrovo.TankSheet;

import common.EventBuilder;

import app.ui10.SettingsScreens2;

import app.analytics.AnalyticsEvent;

import app.ui10.ByteChannelUtils;

/**
 * Builds analytics events for the pelrovo settings screens of one appliance.
 */
public final class PelrovoSettingsEventBuilder extends EventBuilder {
    public final Appliance model;

    public PelrovoSettingsEventBuilder(Appliance appliance) {
        this.model = appliance;
    }

    /**
     * Accepts only TankAction, TankSheet or PelrovoCommand; any other screen type throws.
     */
    public final AnalyticsEvent buildPelrovoSettingsEvent(SettingsScreens2 settingsScreens) {
        String eventName;
        String screenName;
        // The first matching type wins. For a TankAction both names are fixed, while for a
        // PelrovoCommand the screen name is built from PelrovoSettingsTankDosage and the command's
        // tank.
        if (settingsScreens instanceof TankAction) {
            eventName = "ExpandedView_Pelrovo_Settings_FAQ";
            screenName = "Pelrovo.Settings.FAQ";
        } else if (settingsScreens instanceof TankSheet) {
            eventName = "ExpandedView_Pelrovo_Settings_Guide";
            screenName = "Pelrovo.Settings.Guide";
        } else {
            // A new SettingsScreens2 type needs a branch of its own here, or every call that
            // passes it fails.
            if (!(settingsScreens instanceof PelrovoCommand)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            screenName = new ScreenInfo(PelrovoScreen.PelrovoSettingsTankDosage, ((PelrovoCommand) settingsScreens).tank).screenName();
            eventName = "ExpandedView_Pelrovo_Settings_Dosage";
        }
        // screen_name and screen_class get the same value, so a TankAction yields
        // Pelrovo.Settings.FAQ in both.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(4, eventName, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("screen_name", screenName), new kotlin.Pair("screen_class", screenName)));
        // Appliance attributes go in before the dosage entries, and those entries are merged onto
        // whatever params exist at that point.
        ByteChannelUtils.putApplianceAttributes(analyticsEvent, this.model);
        if (settingsScreens instanceof PelrovoCommand) {
            Map params = (Map) analyticsEvent.params;
            // params may be null here, so an empty map serves as the base for the merge.
            Map map = params == null ? kotlin.collections.MapsKt.emptyMap() : params;
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            PelrovoCommand pelrovoCommand = (PelrovoCommand) settingsScreens;
            pairs[0] = new kotlin.Pair("MANUAL_DOSAGE_CHANGED", String.valueOf(true));
            pairs[1] = new kotlin.Pair("MANUAL_DOSAGE_VALUE", String.valueOf(pelrovoCommand.dosage));
            // plus returns a new map in which the right side wins on a key clash.
            // MANUAL_DOSAGE_CHANGED is always the string "true", and a dosage of 3 gives
            // MANUAL_DOSAGE_VALUE "3".
            analyticsEvent.params = kotlin.collections.MapsKt.plus(map, kotlin.collections.MapsKt.mapOf(pairs));
        }
        return analyticsEvent;
    }
}
