/*
 * Three flow kinds, common, search and recently used, declared in that ordinal order.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum FlowType {

    COMMON_FLOW,
    SEARCH_FLOW,
    RECENTLY_USED_FLOW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
