/*
 * Builds at class load a table that turns a SensorType into a switch case number. Temp through
 * PollenWeed get cases 1 to 10 in the listed order; any other sensor type keeps 0 and falls to the
 * default branch. Its contents match SensorTypeSwitchMap slot for slot.
 */
package wellbeing;

// Ordinal lookup table for switches over SensorType.
public abstract class SensorTypeLabelMap {
    public static final int[] $SwitchMap$wellbeing$SensorType;

    static {
        // Sized from the current constant count, so adding a sensor type grows the array without
        // shifting existing cases.
        int[] sensorTypes = new int[SensorType.values().length];
        try {
            // A NoSuchFieldError for a removed constant is swallowed, so only that case is lost
            // rather than the whole class.
            sensorTypes[SensorType.Temp.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.Humidity.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PM2_5.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PM1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PM10.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.TVOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.ECO2.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PollenTree.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PollenGrass.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            sensorTypes[SensorType.PollenWeed.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$SensorType = sensorTypes;
    }
}
