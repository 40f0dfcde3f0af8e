/*
 * Builds two switch tables at class load, one keyed by ApplianceType ordinal and one by SensorType
 * ordinal; any constant left unlisted keeps 0 and falls to the default branch.
 */
package wellbeing;

import app.appliance.model.ApplianceType;

// Ordinal-to-case tables for switches over ApplianceType and SensorType.
public abstract class SensorSwitchMappings
{
    public static final int[] $SwitchMap$appliance$ApplianceType;
    public static final int[] $SwitchMap$wellbeing$SensorType;

    static
    {
        int[] typeMap = new int[ApplianceType.values().length];
        try { typeMap[ApplianceType.WellbeingVerbier.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { typeMap[ApplianceType.WellbeingMuju.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        try { typeMap[ApplianceType.WellbeingFuji.ordinal()] = 3; } catch (NoSuchFieldError e) {}
        $SwitchMap$appliance$ApplianceType = typeMap;
        // This table numbers PM2_5 as 1, while DustSensorSwitchMappings gives it 2. Case numbers
        // only mean something within the switch their own table serves.
        int[] sensorMap = new int[SensorType.values().length];
        try { sensorMap[SensorType.PM2_5.ordinal()] = 1; } catch (NoSuchFieldError e) {}
        try { sensorMap[SensorType.PM10.ordinal()] = 2; } catch (NoSuchFieldError e) {}
        $SwitchMap$wellbeing$SensorType = sensorMap;
    }
}
