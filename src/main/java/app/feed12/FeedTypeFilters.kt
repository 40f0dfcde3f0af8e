/*
 * Holds two fixed string sets that name which feed items and push notification types the feed
 * keeps. Membership is by exact, case-sensitive string match. The order of entries does not
 * matter, and a repeated literal would simply collapse into one entry.
 */
package app.feed12

/**
 * Which feed items the feed keeps: the item types FeedTextResolver has texts for, and, for push
 * notification items, the notification types it resolves under "PushNotificationFeed".
 */
object FeedTypeFilters {
    /**
     * A new feed type must be added here under its exact type string. "PushNotificationFeed" is
     * listed too, as the type whose items are narrowed further by pushNotificationTypes.
     */
    val supportedFeedTypes: Set<String> = setOf(
        "CareUserFeedbackProgramAssistantInput",
        "CareUserFeedbackProgramAssistantSuggestionInput",
        "CareUserFeedbackSchedulerUsed",
        "CareUserFeedbackSchedulerNotUsed",
        "GoogleHomeEnabledV2",
        "WebShopDiscount",
        "APFilterLifeBelnoRia",
        "AlexaFeedEnabledV2",
        "PushNotificationFeed",
        "ApplianceBirthday",
        "InAppSurveyEnabledV2",
        "ApplianceRegistry",
    )

    /**
     * Entries are full notification keys, suffixes such as "_noname" included, so each variant
     * must be listed on its own. A key that differs by one character is not matched.
     */
    val pushNotificationTypes: Set<String> = setOf(
        "notification_dw_maint_machinecare",
        "notification_wd_pelrovo_left_detergent_low_noname",
        "notification_wmwd_maint_lint_filter_clean",
        "notification_wd_pelrovo_right_detergent_low",
        "notification_wm_pelrovo_left_detergent_low_noname",
        "notification_td_maint_cleansteamfilter",
        "notification_wm_pelrovo_right_detergent_low",
        "notification_wm_pelrovo_left_detergent_low",
        "notification_wm_pelrovo_right_elneto_low",
        "notification_wd_pelrovo_right_detergent_low_noname",
        "notification_wd_maint_clean_secondary_fluff_filter",
        "notification_wmwd_cleansaltdrawer",
        "notification_wmwd_maint_descaling",
        "notification_wmwd_maint_door_gasket_clean",
        "notification_wmwd_maint_drum_clean",
        "notification_wmwd_maint_clean_drain_filter",
        "notification_wmwd_maint_clean_detergent_drawer",
        "notification_wd_pelrovo_left_detergent_low",
        "notification_wd_pelrovo_right_elneto_low",
        "notification_td_maint_cleanheatexchangearea",
        "notification_wmwd_saltmissing",
        "notification_wd_pelrovo_right_elneto_low_noname",
        "notification_dw_saltmissing",
        "notification_wm_pelrovo_right_elneto_low_noname",
        "notification_wm_pelrovo_right_detergent_low_noname",
        "notification_dw_rinseaidlow",
    )
}
