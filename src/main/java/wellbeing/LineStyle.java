package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * Line drawing styles; Hidden is a style of its own, not the absence of a style.
 */
public enum LineStyle
{
    Normal,
    Dashed,
    Hidden;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());
}
