package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * States of a run; NotSet comes first, so it has ordinal 0.
 */
public enum RunState
{
    NotSet,
    Start,
    Stop;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());
}
