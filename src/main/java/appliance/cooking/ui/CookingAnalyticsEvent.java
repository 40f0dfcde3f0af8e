/*
 * Names eleven cooking analytics events: entry clicks, category, sub-category, recent dish and
 * option selection, program applied, flow canceled, and search start, click and cancel.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CookingAnalyticsEvent {

    ASSISTED_COOKING_CLICK,
    GET_STARTED_BUTTON_CLICK,
    CATEGORY_SELECTED,
    RECENTLY_USED_DISH_SELECTED,
    SUB_CATEGORY_SELECTED,
    OPTION_SELECTED,
    PROGRAM_APPLIED,
    FLOW_CANCELED,
    SEARCH_STARTED,
    SEARCH_ITEM_CLICKED,
    SEARCH_CANCELED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
