package app.sensors

import display.findSensorValue
import wellbeing.SensorType
import wellbeing.SensorValue

/** The first reading of [type] in this list, or null. */
fun List<SensorValue>.findSensor(type: SensorType): SensorValue? = findSensorValue(this, type)
