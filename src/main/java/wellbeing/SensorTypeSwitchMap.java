/*
 * Maps each SensorType ordinal to a switch case number, filled once when the class loads. The ten
 * listed sensors, Temp to PollenWeed, take cases 1 to 10; all others read 0 and reach the default
 * branch. The table holds the same values as SensorTypeLabelMap.
 */
package wellbeing;

// Ordinal lookup table for switches over SensorType.
public abstract class SensorTypeSwitchMap {
    public static final int[] $SwitchMap$wellbeing$SensorType;

    static {
        // One slot per constant; a sensor type added later starts at 0 until it is listed here.
        int[] sensorTypes = new int[SensorType.values().length];
        // Guarded per entry: a missing constant raises NoSuchFieldError, which skips that slot and
        // leaves class initialisation intact.
        try {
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
