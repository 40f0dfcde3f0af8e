package app.listitem;

import collections.ListUtils;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListItemPosition {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * A new two-element list is built on every call; SINGLE and BOTTOM return false.
     */
    public final boolean isTopOrMiddle() {
        return ListUtils.listOf(new ListItemPosition[] {
            ListItemPosition.TOP,
            ListItemPosition.MIDDLE
        }).contains(this);
    }
}
