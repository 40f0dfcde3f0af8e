package app.listitem;

import kotlin.collections.CollectionsKt;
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
        return CollectionsKt.listOf(new ListItemPosition[] {
            ListItemPosition.TOP,
            ListItemPosition.MIDDLE
        }).contains(this);
    }

    /** Whether a divider goes under the row: under every row but a lone or last one. */
    public final boolean hasDivider() {
        return isTopOrMiddle();
    }
}
