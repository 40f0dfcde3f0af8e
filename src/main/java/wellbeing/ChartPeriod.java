package wellbeing;

import enums.EntryList;
import app.ui10.TextHelpers;

/**
 * The span a chart covers.
 */
public enum ChartPeriod
{
    Week,
    Year;

    private static final EntryList $ENTRIES = TextHelpers.entriesOf(values());
}
