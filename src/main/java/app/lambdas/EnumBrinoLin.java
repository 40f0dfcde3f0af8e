/*
 * Builds two lookup tables when the class loads, one for SensorType and one for Zone. Each maps a
 * constant's ordinal to a case number starting at 1, so switches can branch on these enums by
 * number.
 */
package app.lambdas;

import app.airpurifier.ui.Zone;

import wellbeing.SensorType;

public abstract class EnumBrinoLin {
    public static final int[] $SwitchMap$wellbeing$MeasurementType;
    public static final int[] $SwitchMap$app$airpurifier$ui$Zone;

    static {
        // Temp maps to 1 and PM2_5 to 2. Every other sensor type stays 0, as does a listed
        // constant missing at run time, because NoSuchFieldError is swallowed.
        int[] measurementTypes = new int[SensorType.values().length];
        try {
            measurementTypes[SensorType.Temp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[SensorType.PM2_5.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$MeasurementType = measurementTypes;
        // INDOOR maps to 1 and OUTDOOR to 2; any other Zone keeps 0.
        int[] zones = new int[Zone.values().length];
        try {
            zones[Zone.INDOOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zones[Zone.OUTDOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$airpurifier$ui$Zone = zones;
    }
}
