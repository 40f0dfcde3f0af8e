package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Defines the water level states for a water tank.
 *
 * @param percentage String representation of water amount left in tank, e.g: "70%", "50%".
 */
public enum WaterLevel {
    /**
     * Percentages do not follow declaration order: OK is "50%" but is declared after ALMOST_FULL
     * at "70%".
     */
    EMPTY("0%"),
    ALMOST_EMPTY("30%"),
    ALMOST_FULL("70%"),
    OK("50%"),
    FULL("100%"),
    UNKNOWN("-"),
    /**
     * NOT_AVAILABLE carries an empty string, unlike UNKNOWN which carries "-".
     */
    NOT_AVAILABLE("");

    private static final EnumEntries<WaterLevel> entries = EnumEntriesKt.enumEntries(values());
    public static final NotAvailableLookup Companion = NotAvailableLookup.INSTANCE;
    private final String percentage;

    WaterLevel(String str) {
        this.percentage = str;
    }

    public static EnumEntries<WaterLevel> getEntries() {
        return entries;
    }

    public final String getPercentage() {
        return this.percentage;
    }
}
