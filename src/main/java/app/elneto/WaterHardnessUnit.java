/*
 * Five water hardness units, each holding the display text getUnit returns, such as mmol/l for
 * MMOL or ppm for PPM. Companion is an instance of the empty WaterHardnessUnitCompanion class, and
 * $ENTRIES lists the constants in declaration order.
 */
package app.elneto;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WaterHardnessUnit {
    FRENCH_DEGREE("°f (Fr)"),
    GERMAN_DEGREE("°d (De)"),
    ENGLISH_DEGREE("°e (UK)"),
    MMOL("mmol/l"),
    PPM("ppm");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final WaterHardnessUnitCompanion Companion = new WaterHardnessUnitCompanion();
    private final String unit;

    WaterHardnessUnit(String str) {
        this.unit = str;
    }

    public final String getUnit() {
        return this.unit;
    }
}
