package app.ac.state

import wellbeing.Period
import wellbeing.SensorType

/**
 * One sensor reading of an air conditioner, with the indoor and outdoor history of each period
 * the app has loaded.
 */
data class AcSensorValue(
    val type: SensorType,
    val value: Float?,
    val indoorValues: Map<Period, List<Float>> = emptyMap(),
    val outdoorValues: Map<Period, List<Float>> = emptyMap(),
    val enabled: Boolean = true,
)
