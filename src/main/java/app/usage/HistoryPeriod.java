package app.usage;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

/**
 * Each period carries the text key used as its header title.
 */
public enum HistoryPeriod {
    Days(Keys.keyOf("Remote_Month_Header")),
    Months(Keys.keyOf("AirDimension_Months")),
    Quarter(Keys.keyOf("Dimension_Quarter"));

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
    private final TextKey title;

    HistoryPeriod(TextKey textKey) {
        this.title = textKey;
    }

    public final TextKey getTitle() {
        return this.title;
    }
}
