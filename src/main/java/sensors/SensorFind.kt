package sensors

import wellbeing.SensorType
import wellbeing.SensorValue

/** The reading of [type] among these readings; null when the appliance reports none. */
fun List<SensorValue>.find(type: SensorType): SensorValue? = firstOrNull { it.type == type }
