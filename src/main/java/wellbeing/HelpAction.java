package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

public enum HelpAction
{
    ContactUs,
    LearnMore;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());
}
