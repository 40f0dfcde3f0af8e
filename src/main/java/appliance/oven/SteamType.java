package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Defines the possible types of steam.
 *
 * @property stringValue The corresponding string representation of each type of steam.
 */
public enum SteamType {
    /**
     * OTHER has an empty string value, so it cannot be told apart by string from an empty input.
     */
    OTHER(""),
    PS1("PROFISTEAM_1"),
    PS2("PROFISTEAM_2"),
    PS3("PROFISTEAM_3"),
    HOT_STEAM("HOTSTEAM"),
    HS_HOT_STEAM("HSHOTSTEAM"),
    MWO("COMBIMWO");

    private static final EnumEntries<SteamType> entries = EnumEntriesKt.enumEntries(values());
    public static final HotSteamLookup Companion = HotSteamLookup.INSTANCE;
    /**
     * Each value is fixed per constant, e.g. PS2 gives "PROFISTEAM_2".
     */
    private final String stringValue;

    SteamType(String str) {
        this.stringValue = str;
    }

    public static EnumEntries<SteamType> getEntries() {
        return entries;
    }

    public final String getStringValue() {
        return this.stringValue;
    }

    /** The steam type named [label] (case ignored); OTHER for a missing or unknown label. */
    public static SteamType fromLabel(String label) {
        return HotSteamLookup.INSTANCE.fromLabel(label);
    }
}
