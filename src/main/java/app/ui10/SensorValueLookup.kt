package app.ui10

import wellbeing.SensorType
import wellbeing.SensorValue

/** The reading card of [type] among these cards; null when there is none. */
fun List<SensorValue>.findTypeArgument(type: SensorType): SensorValue? = firstOrNull { it.type == type }
