/*
 * Enumerates boolean feature toggles, each pairing a string key with a default boolean fixed at
 * construction. Callers read the key through getFeatureName or key, which return the same field,
 * and the default through getDefaultVal. Nothing here looks up or changes a value, so the enum
 * itself never changes. Declaration order sets each constant's ordinal, the order of values() and
 * the order of $ENTRIES, so inserting a constant mid-list shifts the ordinals of every later one.
 */
package app.connectivity2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FeatureFlag {
    /**
     * The key strings follow no single pattern. Many are a team prefix, a number and a name with a
     * suffix such as _perm or _temp, while others, like the appliance selector run further down,
     * are bare names. The enum never parses them and treats each as an opaque string.
     */
    Flag_ServiceUnavailableKillSwitch("ar_220301_serviceUnavailableKillSwitch_perm", false),
    Flag_PROFILE_EmailUsButton("wellbeing_220328_EmailUsButton_perm", false),
    Flag_PROFILE_BetaProgramButton("ar_inAppBetaProgram", false),
    Flag_VerbierWakeToClean("wellbeing_220816_verbierWaketoCleanToggle_temp", false),
    Flag_MujuAqiLightTask("wellbeing_230821_mujutaskaqilight_temp", false),
    Flag_ForceUpgradeApp("ar_220224_forceUpgradeInterstitial_perm", false),
    Flag_Feed_InfoMessage("wellbeing_220621_feedinfomessage_perm", false),
    Flag_Two_Week_Deprecation_Warning("ar_220816_TwoWeeksDeprecationWarning_perm", false),
    Flag_Four_Week_Deprecation_Warning("ar_220816_FourWeeksDeprecationWarning_perm", false),
    /**
     * Each assisted-cooking product variant (ITEX, SUPEX, LUX and the plain one) is its own
     * constant with its own key and default. This enum links none of them to another.
     */
    FLAG_OVEN_ASSISTED_COOKING_V2("taste_240315_WelveViaV2_temp", false),
    FLAG_ITEX_OVEN_ASSISTED_COOKING_V2("taste_240904_ITEX_WelveVia", false),
    FLAG_SUPEX_OVEN_ASSISTED_COOKING_V2("taste_240904_Supex_WelveVia", false),
    /**
     * Its key differs from FLAG_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES only in the number
     * segment, so these are two separate toggles. Editing one key must leave the other untouched.
     */
    FLAG_SUPEX_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES("taste_250603_WelveViaRecentlyUsedDishes", false),
    FLAG_LUX_OVEN_ASSISTED_COOKING_V2("taste_250502_Lux_WelveVia", false),
    FLAG_OVEN_CAMERA("taste_230522_OvenCameraSupported_temp", false),
    FLAG_OVEN_ASSISTED_FOOD_PROBE("taste_240123_CalleTecGuide_temp", false),
    FLAG_OVEN_ASSISTED_COOKING_SEARCH("taste_240916_welveViaSearch", false),
    FLAG_OVEN_ASSISTED_COOKING_RECENTLY_USED_DISHES("taste_240930_WelveViaRecentlyUsedDishes", false),
    FLAG_OVEN_ASSISTED_COOKING_FEED("taste_241113_welveViaFeed", false),
    FLAG_OVEN_FENIX_FOOD_PROBE_ASSISTANCE_FEATURE("taste_250115_FenixFoodProbeAssistanceSupported_temp", false),
    FLAG_OVEN_RECIPE_OPTIMIZER_FEATURE("taste_240614_OvenRecipeOptimizerSupported_temp", false),
    FLAG_OVEN_RECIPE("taste_240513_RecipeToggle_temp", false),
    FLAG_PROVISIONING_DEBUG_OPTIONS("provisioning_230116_debug_perm", false),
    FLAG_FRIDGE_TASKS("taste_230821_taskForFridge_temp", false),
    FLAG_FRIDGE_VACATION_HOLIDAY_MODE("taste_231020_vacationHolidayMode_temp", false),
    FLAG_FRIDGE_AUTOSENSE("taste_231101_autosense_temp", false),
    /**
     * One of only four constants whose default is true. The others are the consumer-account
     * logging flag, FLAG_APP_STATUS_LOGGING and FLAG_FEDERATION_API. The name describes a disabled
     * state, so here true is the disabling value.
     */
    FLAG_OVEN_FOOD_PROBE_CASSIA_DISABLED("taste_240322_disable_food_probe_cassia", true),
    FLAG_ACCOUNTS_OPT_IN_ENABLED("Accounts_221201_optinToggler", false),
    Flag_Food_Storage_Guide("taste_220801_FoodStorageGuideService_perm", false),
    FLAG_HOODS("taste_230919_HoodsProductCardToggle_temp", false),
    FLAG_USER_LOGS("provisioning_221213_provisioningstepsvisibility_temp", false),
    Flag_Yushan("wellbeing_040710_YushanBetaFeatureToggle_temp", false),
    /**
     * The eight graylist constants that start here share one shape and all default to false. They
     * are independent entries, not a grouped set.
     */
    Flag_Spartan_Graylist("wellbeing_230524_spartangreylisted_temp", false),
    Flag_Lion_Graylist("wellbeing_230525_liongreylisted_temp", false),
    Flag_Tiger_Graylist("wellbeing_230525_tigergreylisted_temp", false),
    Flag_Radical_Graylist("wellbeing_230525_radicalgreylisted_temp", false),
    Flag_Curtain_Graylist("wellbeing_230525_curtaingreylisted_temp", false),
    Flag_Cascade_Graylist("wellbeing_230525_cascadegreylisted_temp", false),
    Flag_Stromboli_Graylist("wellbeing_230525_stromboligreylisted_temp", false),
    Flag_Matterhorn_Graylist("wellbeing_230525_matterhorngreylisted_temp", false),
    Flag_Emmanuelle_Graylist("wb_231030_emmanuelle_not_greylisted_temp", false),
    Flag_Daiane_Graylist("wb_231030_daiane_not_greylisted_temp", false),
    Flag_Emmanuelle_Blacklist("wb_231030_emmanuelle_not_blacklisted_temp", false),
    Flag_Daiane_Blacklist("wb_231030_daiane_not_blacklisted_temp", false),
    FLAG_ACCEPT_NO_UAR("provisioning_230503_acceptNoUAR_perm", false),
    /**
     * From here the appliance selector keys drop the number segment and use product names
     * directly. FLAG_EAGLE_HUSKY_VISIBILITY's key has no underscores at all, so keys cannot be
     * rebuilt from constant names.
     */
    FLAG_WRAC_VISIBILITY("applianceSelector_WRAC_Visibility",false),
    FLAG_AZUL_VISIBILITY("applianceSelector_Azul_Visibility",false),
    FLAG_STROMBOLI_VISIBILITY("applianceSelector_Stromboli_Visibility", false),
    FLAG_CASCADE_VISIBILITY("applianceSelector_Cascade_Visibility", false),
    FLAG_SPARTAN_VISIBILITY("applianceSelector_Spartan_Visibility", false),
    FLAG_TELICA_VISIBILITY("applianceSelector_Telica_Visibility", false),
    FLAG_TELICA_AQI_VISIBILITY("applianceSelector_Telica_AQI_Visibility", false),
    FLAG_BOGONG_VISIBILITY("applianceSelector_Bogong_Visibility", false),
    FLAG_EMANUELLE_VISIBILITY("applianceSelector_Emanuelle_visibility", false),
    FLAG_EMANUELLE_SEA_VISIBILITY("applianceSelector_Emanuelle_SEA_visibility", false),
    FLAG_DAIANE_VISIBILITY("applianceSelector_Daiane_visibility", false),
    FLAG_HIMALAYA_VISIBILITY("applianceSelector_Himalaya_Visibility", false),
    FLAG_ASPEN_VISIBILITY("applianceSelector_Aspen_Visibility", false),
    FLAG_VERBIER_VISIBILITY("applianceSelector_Verbier_Visibility", false),
    FLAG_MUJU_VISIBILITY("applianceSelector_Muju_Visibility", false),
    FLAG_FUJI_VISIBILITY("applianceSelector_Fuji_Visibility", false),
    FLAG_YUSHAN_VISIBILITY("applianceSelector_Yushan_Visibility", false),
    FLAG_DOLOMITE_VISIBILITY("applianceSelector_Dolomite_Visibility", false),
    FLAG_BLACKHILLS_VISIBILITY("applianceSelector_Blackhills_Visibility", false),
    FLAG_EAGLE_HUSKY_VISIBILITY("applianceSelectorEagleAndHuskyVisibility", false),
    FLAG_HUSKY_DA_VISIBILITY("applianceSelector_Husky_DA_Visibility", false),
    FLAG_OSIRIS_CYCLOPS_VISIBILITY("applianceSelector_OsirisCyclops_Visibility", false),
    FLAG_MIDAS_VISIBILITY("applianceSelector_Midas_Visibility", false),
    FLAG_GORDIAS_VISIBILITY("applianceSelector_Gordias_Visibility", false),
    FLAG_CYBELE_VISIBILITY("applianceSelector_Cybele_Visibility", false),
    /**
     * The three mock-capability constants default to false like their neighbours. Their keys use
     * the wb_ prefix rather than wellbeing_, another sign that keys are literal strings rather
     * than composed parts.
     */
    FLAG_MOCK_DAIANE_CAPABILITIES("wb_231213_mockcapabilitiesdaiane_temp", false),
    FLAG_MOCK_EMMANUELLE_LATAM_CAPABILITIES("wb_231213_mockcapabilitiesemmanuellelatam_temp", false),
    FLAG_MOCK_EMMANUELLE_SEA_CAPABILITIES("wb_231213_mockcapabilitiesemmanuellesea_temp", false),
    FLAG_FEED_V2("wb_240613_feed_v2", false),
    FLAG_WM_VISIBILITY("applianceSelector_WM_Visibility", false),
    FLAG_WM_TOP_VISIBILITY("applianceSelector_WM_TOP_Visibility", false),
    FLAG_WD_VISIBILITY("applianceSelector_WD_Visibility", false),
    FLAG_TD_VISIBILITY("applianceSelector_TD_Visibility", false),
    FLAG_OVEN_VISIBILITY("applianceSelector_Oven_Visibility", false),
    FLAG_DOUBLE_OVEN_VISIBILITY("applianceSelector_Oven_Double_Visibility", false),
    FLAG_PENGUIN_VISIBILITY("applianceSelector_Penguin_Visibility", false),
    FLAG_PEACOCK_COMBOHOB_VISIBILITY("applianceSelector_Peacock_Visibility", false),
    FLAG_PEACOCK_FAN_TIMER_VISIBLE("taste_280325_peacock_fan_timer_visibility_temp", false),
    FLAG_PEACOCK_5ZONE_VISIBILITY("applianceSelector_Peacock_5zone_Visibility", false),
    FLAG_MYRON_VISIBILITY("applianceSelector_HoodMyron_visibility", false),
    FLAG_SELENE_VISIBILITY("applianceSelector_HoodSelen_visibility", false),
    FLAG_DION_VISIBILITY("applianceSelector_HoodDion_visibility", false),
    FLAG_HELIOS_HOOD_VISIBILITY("applianceSelector_Helios_Visibility", false),
    FLAG_FACE_LUX_HOOD_VISIBILITY("applianceSelector_FaceLux_Visibility", false),
    FLAG_MDR4_2DRAWERS_PNC_VISIBILITY("applianceSelector_MDR4_2Drawers_PNC_Visibility", false),
    FLAG_MDR4_2DRAWERS_NO_PNC_VISIBILITY("applianceSelector_MDR4_2Drawers_NoPNC_Visibility", false),
    FLAG_MDR4_2DRAWERS_QR_PNC_VISIBILITY("applianceSelector_MDR4_2Drawers_QR_PNC_Visibility", false),
    FLAG_MDR4_4DOORS_QR_PNC_VISIBILITY("applianceSelector_MDR4_4Doors_QR_PNC_Visibility", false),
    FLAG_MDR4_4DOORS_PNC_VISIBILITY("applianceSelector_MDR4_4Doors_PNC_Visibility", false),
    FLAG_AYRAN_VISIBILITY("applianceSelector_Ayran_Visibility", false),
    FLAG_GENESI_VISIBILITY("applianceSelector_Genesi_Visibility", false),
    FLAG_DW_VISIBILITY("applianceSelector_DW_Visibility", false),
    FLAG_OTA_FEATURE_VISIBILITY("care_231123_ota_update_feature_temp", false),
    FLAG_OTA_AUTO_UPDATES_VISIBILITY("ca_230801_otaAutoupdates_userpermission", false),
    FLAG_APPLE_SIGN_IN_DISABLED("ca_240409_applesignindisabled_perm", false),
    FLAG_GOOGLE_SIGN_IN_DISABLED("ca_240410_googlesignindisabled_perm", false),
    FLAG_EMAIL_OTP_LOGIN("ca_231030_emailotplogin_temp", false),
    Flag_Inapp_Review_AP("wb_230825_inapp_review_ap", false),
    Flag_Inapp_Review_RVC("wb_230825_inapp_review_rvc", false),
    Flag_Inapp_Review_AC("wb_230825_inapp_review_ac", false),
    FLAG_UPDATE_BASEURLS_DATE("cas_230908_updatebaseurlsdate", false),
    FLAG_RESET_PASSWORD_ACCOUNT_SERVICE_UNAVAILABLE("ca_231101_resetPasswordUnavailable_perm", false),
    FLAG_SIGN_IN_ACCOUNT_SERVICE_UNAVAILABLE("ca_231101_signInUnavailable_perm", false),
    FLAG_CAPABILITIES_FORCE_UPDATE("taste_230915_capabilitiesForceUpdate_perm", false),
    FLAG_FAQ_API_V3_ENDPOINT("taste_231004_FAQv3Implementation_temp", false),
    /**
     * Six per-area logging toggles follow, and only the consumer-account one defaults to true.
     * That leaves that area's default on and the other five off.
     */
    FLAG_ENABLE_DATADOG_LOGS_FOR_PROVISIONING("provisioning_datadog_logging", false),
    FLAG_ENABLE_DATADOG_LOGS_FOR_CARE("care_datadog_logging", false),
    FLAG_ENABLE_DATADOG_LOGS_FOR_TASTE("taste_datadog_logging", false),
    FLAG_ENABLE_DATADOG_LOGS_FOR_WELLBEING("wellbeing_datadog_logging", false),
    /**
     * Default true, unlike its five sibling logging toggles.
     */
    FLAG_ENABLE_DATADOG_LOGS_FOR_CONSUMER_ACCOUNT("consumerAccount_datadog_logging", true),
    FLAG_ENABLE_DATADOG_LOGS_FOR_GENERAL_LOGS("general_datadog_logging", false),
    FLAG_DELETE_ACCOUNT_DISABLED("ca_240201_deleteaccountdisabled", false),
    FLAG_WB_SHOW_VOICE_ASSISTANTS("wb_240319_showvoiceassistants_temp", false),
    FLAG_DEVICE_ATTESTATION("general_240208_deviceAttestation", false),
    FLAG_CARE_SHOW_ECO_FEEDBACK("care_240326_CareEcoFeedbackToggle_temp", false),
    FLAG_CARE_ENERGY_PRICING_VISIBILITY("care_240425_energyPricingFeature_perm",false),
    FLAG_PEACOCK_HOB("taste_240312_PeacockProductCardToggle_temp", false),
    FLAG_MY_HOUSEHOLD_ENABLED("ca_240502_MyHouseholdEnabled_temp",false),
    FLAG_HOUSEHOLD_PROTOTYPE("ca_241211_HouseholdPrototypeEnabled_temp",false),
    /**
     * Default true, one of the four constants that start enabled.
     */
    FLAG_APP_STATUS_LOGGING("ca_240605_appStatus_loggingEnabled_temp",true),
    FLAG_CARE_EXTENDED_WARRANTY_INTERSTITIAL("Care_250724_ExtendedWarrantyVisibility_temp", false),
    FLAG_CARE_EXTENDED_WARRANTY_BANNER("Care_250724_ExtendedWarrantyBanner_temp", false),
    FLAG_ROUTINES_REPLACING_TASKS_VISIBLE("wellbeing_240624_routines_temp", false),
    FLAG_ROUTINES_NEW_EXPERIENCE_VISIBLE("wellbeing_100724_routines_new_experience_temp", false),
    FLAG_ROUTINES_REMINDER_VISIBLE("taste_241106_RoutinesReminder_temp", false),
    FLAG_RESUME_RECIPE_IN_PROGRESS_ENABLED("taste_240715_ResumeRecipeInProgress_temp", false),
    FLAG_CARE_PELROVO_EVO_TIMELINE_VISIBLE("care_250717_pelrovo_evo_timeline",false),
    FLAG_CARE_SUGGESTED_PROGRAM_EXPERIMENT("care_240723_ExperimentSuggestOKOProgram_temp", false),
    FLAG_CARE_ADD_FAVORITE_EXPERIMENT("care_240819_ExperimentAddFavoriteCycleRunning_temp",false),
    FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT("care_240723_ExperimentAddFavoriteLaundryDone_temp",false),
    FLAG_CDI_APPLIANCE_WARRANTY_INFO_VISIBLE("CDI_250107_ApplianceWarrantyInfoProd_perm", false),
    FLAG_CDI_EXTENDED_WARRANTY_VISIBLE("CDI_250124_ExtendedWarrantyProd_perm", false),
    FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE("CDI_250108_ProfileWarrantyInfo_perm", false),
    FLAG_CDI_IN_APP_PURCHASES_VISIBLE("CDI_20250701_InAppPurchases_perm", false),
    /**
     * Its key is a single lowercase word with no prefix or separators, unlike almost every other
     * key here.
     */
    FLAG_INAPP_REVIEW_SKIP_IOS_EIGHTEEN("inappreviewskipioseighteen", false),
    /**
     * Default true, the last of the four enabled-by-default constants in declaration order.
     */
    FLAG_FEDERATION_API("architecture_241023_federation_api_v2", true),
    FLAG_TERMS_AND_CONDITIONS_APPROVAL_CHECK("ca_241104_termsAndConditionsApprovalCheck_temp", false),
    FLAG_INCLUDE_OCP_APPLIANCES("architecture_241216_include_ocp_appliances_key", false),
    FLAG_APP_FLIP_SUPPORT("ca_241211_appFlip_support", false),
    FLAG_GYRO_CALIBRATION("wb_250219_showgordiasgyrocalibration_temp",false),
    FLAG_PROVISIONING_AGENT("provisioning_250219_agent_perm", false),
    FLAG_EXPORT_APPLIANCE_DATA_VISIBILITY("ca_250303_exportApplianceDataVisibility", false),
    FLAG_LIVE_ACTIVITIES_ENABLED("common_250226_live_activities_temp",false),
    FLAG_ASK_PERMISSIONS_ON_START_VARIANT_B("rtu_250430_ask_permissions_on_start_variant_b_temp", false),
    FLAG_ASK_PERMISSIONS_ON_START_VARIANT_B_IOS("rtu_250616_ask_permissions_on_start_variant_b_ios_temp", false),
    FLAG_REFRESH_TOKEN_LOGS("ca_250425_refreshTokenLogs_temp", false),
    FLAG_NOTIFICATION_FEEDBACK_API_LOGS("ca_250715_notificationFeedbackLogs_temp", false),
    FLAG_SHOW_ROUTER_QR_SCANNING_FEATURE("prov_20250620_provisioningScanRouterQrCode", false),
    FLAG_CA_FIREBASE_ANALYTICS_ENABLED("ca_250722_firebaseAnalyticsEnabled_temp", false),
    FLAG_SHOW_LINKED_SERVICES("ca_250702_galbeVel_temp", false),
    FLAG_AC_TIMER_VISIBILITY("wb_250701_actimervisibility", false),
    FLAG_CA_SIGN_OUT_FROM_ALL_DEVICES("ca_250701_signOutFromAllDevices_perm", false),
    /** The taste recipe screen's primary button; its remote key is a placeholder. */
    TasteRecipeShowPrimaryButton("TasteRecipeShowPrimaryButton", false),
    /**
     * As the last constant it carries the semicolon that closes the constant list. A constant
     * added after it must take over that semicolon, and it gets the next ordinal.
     */
    FLAG_CARE_PELROVO_SCAN_DETERGENT_BOTTLE_ENABLED("cpa_5281_carePelrovoScanDetergentBottle_temp", false);

    /**
     * The key string for this constant, returned unchanged by both getFeatureName and key.
     */
    private final String featureName;
    /**
     * The default boolean written in the constant's declaration. Exactly four constants set it to
     * true.
     */
    private final boolean defaultVal;

    /**
     * Runs once per constant during class initialization, in declaration order. An enum
     * constructor cannot be called from anywhere else, so both final fields are fixed from then
     * on.
     */
    private FeatureFlag(String featureName, boolean defaultVal) {
        this.featureName = featureName;
        this.defaultVal = defaultVal;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    /**
     * Returns only the declared default. No stored or remote value is consulted here.
     */
    public final boolean getDefaultVal() {
        return this.defaultVal;
    }

    /** The remote key of this flag ({@link #getFeatureName}), as app.appliance24.TasteRecipePrimaryButtonHandler reads it. */
    public final String key() {
        // Reads the same field as getFeatureName, so the two accessors can never disagree.
        return this.featureName;
    }

    /**
     * Built from values() during static initialization, after all constants exist, giving Kotlin's
     * EnumEntries list in declaration order.
     */
    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

}
