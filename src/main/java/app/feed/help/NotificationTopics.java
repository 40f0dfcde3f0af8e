/*
 * Holds constant lists of notification key strings and feed names. They are built once when the
 * class loads and shared through static fields. Callers test membership with plain String
 * equality, so a key must match exactly, including case.
 */
package app.feed.help;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class NotificationTopics {
    /**
     * Kotlin's EmptyList singleton, exposed so callers can share one list that never holds
     * elements.
     */
    public static final EmptyList unitValue = EmptyList.INSTANCE;
    /**
     * Holds 26 keys. The 10 that are not in maintenanceNotifications are: both saltmissing keys,
     * rinseaidlow, machinecare, cleansteamfilter, drum_clean, descaling, lint_filter_clean,
     * clean_detergent_drawer and cleansaltdrawer.
     */
    public static final List saltNotifications = CollectionsKt.listOf(new String[]{"notification_dw_saltmissing", "notification_dw_rinseaidlow", "notification_dw_maint_machinecare", "notification_td_maint_cleanheatexchangearea", "notification_td_maint_cleansteamfilter", "notification_wmwd_saltmissing", "notification_wmwd_maint_clean_drain_filter", "notification_wd_maint_clean_secondary_fluff_filter", "notification_wmwd_maint_door_gasket_clean", "notification_wmwd_maint_drum_clean", "notification_wmwd_maint_descaling", "notification_wmwd_maint_lint_filter_clean", "notification_wmwd_maint_clean_detergent_drawer", "notification_wmwd_cleansaltdrawer", "notification_wm_pelrovo_right_elneto_low", "notification_wm_pelrovo_right_elneto_low_noname", "notification_wd_pelrovo_right_elneto_low", "notification_wd_pelrovo_right_elneto_low_noname", "notification_wm_pelrovo_left_detergent_low", "notification_wm_pelrovo_left_detergent_low_noname", "notification_wd_pelrovo_left_detergent_low", "notification_wd_pelrovo_left_detergent_low_noname", "notification_wm_pelrovo_right_detergent_low", "notification_wm_pelrovo_right_detergent_low_noname", "notification_wd_pelrovo_right_detergent_low", "notification_wd_pelrovo_right_detergent_low_noname"});
    /**
     * A subset of saltNotifications: gasket, fluff filter, drain filter, heat exchange area and
     * the pelrovo low-level keys.
     */
    public static final List maintenanceNotifications = CollectionsKt.listOf(new String[]{"notification_wmwd_maint_door_gasket_clean", "notification_wd_maint_clean_secondary_fluff_filter", "notification_wmwd_maint_clean_drain_filter", "notification_td_maint_cleanheatexchangearea", "notification_wm_pelrovo_right_elneto_low", "notification_wm_pelrovo_right_elneto_low_noname", "notification_wd_pelrovo_right_elneto_low", "notification_wd_pelrovo_right_elneto_low_noname", "notification_wm_pelrovo_left_detergent_low", "notification_wm_pelrovo_left_detergent_low_noname", "notification_wd_pelrovo_left_detergent_low", "notification_wd_pelrovo_left_detergent_low_noname", "notification_wm_pelrovo_right_detergent_low", "notification_wm_pelrovo_right_detergent_low_noname", "notification_wd_pelrovo_right_detergent_low", "notification_wd_pelrovo_right_detergent_low_noname"});
    /**
     * A one-element list holding only PushNotificationFeed, which is also the first of the two
     * names in feedNames.
     */
    public static final List pushNotificationFeed = CollectionsKt.listOf("PushNotificationFeed");
    /**
     * Two feed names. A contains check uses String.equals, so a name with different casing or
     * extra spaces is not matched.
     */
    public static final List feedNames = CollectionsKt.listOf(new String[]{"PushNotificationFeed", "CareLMNotification"});

    /**
     * The feed items that never get a webshop link (read by app.feed3.FeedMiddlewareContinuation).
     * No file lists any, so none is excluded.
     */
    public static final List webshopExcludedItems = CollectionsKt.emptyList();
}
