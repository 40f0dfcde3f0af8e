/*
 * Lists seven air quality levels from UNDEFINED to UNKNOWN; the entries list is built once from
 * values(), and a single AirQualityCompanion is created when the enum initialises.
 */
package appliance.oven;


import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Enumerates air quality levels.
 */
public enum AirQuality {
    UNDEFINED,
    VERY_POOR,
    POOR,
    GOOD,
    VERY_GOOD,
    EXCELLENT,
    UNKNOWN;

    private static final EnumEntries<AirQuality> entries = EnumEntriesKt.enumEntries(values());
    public static final AirQualityCompanion Companion = new AirQualityCompanion();
}
