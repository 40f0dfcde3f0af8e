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

    /**
     * The period that the usage chart draws on the day scale, under the name that
     * datepicker.DateRangePickerContent compares by: the shortest one, [Days] (as the cleaned-area
     * chart draws its first period on the day scale).
     */
    public static final HistoryPeriod Last24h = Days;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
    private final TextKey title;

    HistoryPeriod(TextKey textKey) {
        this.title = textKey;
    }

    public final TextKey getTitle() {
        return this.title;
    }

    /** The text key of the period's label in a period selector: its title. */
    public final TextKey labelKey() {
        return this.title;
    }
}
