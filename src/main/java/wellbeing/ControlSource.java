package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * Says whether a control came from the remote side or the appliance.
 */
public enum ControlSource
{
    Remote,
    Local;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());
}
