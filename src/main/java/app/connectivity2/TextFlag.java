/*
 * Enumerates text-valued toggles, each pairing a string key with a default string fixed at
 * construction and read through getFeatureName and getDefaultValue. Ten of the eleven defaults are
 * null, so any caller reading getDefaultValue must handle null.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TextFlag {
    TEXT_ForceUpgradeAppLink("ar_220316_forceUpgradeStoreLink_perm", null),
    TEXT_ROUTINES_NEW_EXPERIENCE_PROJECTS_WHITELIST("wellbeing_070824_routine_supported_appliances", null),
    TEXT_ROUTINES_MIGRATED_PROJECTS_WHITELIST("wellbeing_230125_routines_migrated_whitelist_temp", null),
    TEXT_AIR_PURIFIERS_FAVORITES_ENABLED_PROJECTS_WHITELIST("wellbeing_240909_enable_favourite_ap", null),
    TEXT_CARE_DATADOG_DISABLED_EVENTS_FLAG("care_240919_DatadogRumEventsFilterflag", null),
    TEXT_PNC_HOTSPOT_FLOW_FOR_PROVISIONING("prov_20250224_provisionignpnclistforhotspotflow_temp", null),
    TEXT_TASTE_SUPEX_MW_VARIANTS_FLAG("supexMicrowaveVariants", null),
    /**
     * The only non-null default here, the literal string "none". It is distinct from the null that
     * every other constant uses.
     */
    TEXT_FRAME_IOS_DATADOG_VIEW_LOGGING("frame_040425_datadogExtendedViewLogging", "none"),
    TEXT_TASTE_GUSTO_NUOVO_PNCS_FLAG("taste_080425_gusto_nuovo_pncs", null),
    TEXT_WB_POLLEN_FLAG("wb_250507_pollen_mode_visible_for_ap_projects", null),
    TEXT_WB_POLLEN_TELEMETRY_FLAG("wb_250530_pollen_data_visible_for_ap_projects", null);

    private final String featureName;
    private final String defaultValue;

    private TextFlag(String featureName, String defaultValue) {
        this.featureName = featureName;
        this.defaultValue = defaultValue;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Built from values() after all constants exist, so it lists them in declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
