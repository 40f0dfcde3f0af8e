/*
 * Builds a switch table for SensorType at class load: Humidity, PM2_5 and Temp get cases 1 to 3,
 * and every other constant keeps 0, which takes the default branch.
 */
package wellbeing;

// Ordinal-to-case table for switches over SensorType.
public abstract class DustSensorSwitchMappings
{
    public static final int[] $SwitchMap$wellbeing$SensorType;

    static
    {
        int[] map = new int[SensorType.values().length];
        try { map[SensorType.Humidity.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { map[SensorType.PM2_5.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { map[SensorType.Temp.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$SensorType = map;
    }
}
