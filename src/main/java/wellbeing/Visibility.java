package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * Two-valued visibility with a boolean view of it.
 */
public enum Visibility
{
    Visible,
    Invisible;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());

    public static final VisibilityCompanion Companion = new VisibilityCompanion();

    /**
     * Only Visible gives true; every other constant gives false.
     */
    public final boolean isVisible()
    {
        return this == Visible;
    }
}
