package app.ui5

import wellbeing.SensorType
import wellbeing.SensorValue

/** The reading of the [type] sensor among these, or null when the appliance has no such sensor. */
fun List<SensorValue>.valueFor(type: SensorType): SensorValue? = firstOrNull { it.type == type }
