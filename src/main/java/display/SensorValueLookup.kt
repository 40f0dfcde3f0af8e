package display

import wellbeing.SensorType
import wellbeing.SensorValue

/** The first reading of the given sensor type, or null when the appliance reports none. */
fun findSensorValue(values: List<SensorValue>, type: SensorType): SensorValue? =
    values.firstOrNull { it.type == type }
