package app.climate

import wellbeing.SensorType
import wellbeing.SensorValue

/** The reading card of [type] among these cards; null when there is none. */
fun List<SensorValue>.findReading(type: SensorType): SensorValue? = firstOrNull { it.type == type }
