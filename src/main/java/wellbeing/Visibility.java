/*
 * Two visibility states; isVisible returns true for Visible alone and false for Invisible.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Visibility
{
    Visible,
    Invisible;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final VisibilityCompanion Companion = new VisibilityCompanion();

    public final boolean isVisible()
    {
        return this == Visible;
    }
}
