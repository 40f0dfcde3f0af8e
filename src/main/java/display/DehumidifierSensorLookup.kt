package display

import app.ac.state.DehumidifierSensorValue
import wellbeing.SensorType

/** The first reading of the given sensor type of a dehumidifier, or null when it reports none. */
@JvmName("findDehumidifierSensorValue")
fun findSensorValue(values: List<DehumidifierSensorValue>, type: SensorType): DehumidifierSensorValue? =
    values.firstOrNull { it.type == type }
