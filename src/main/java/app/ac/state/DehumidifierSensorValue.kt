package app.ac.state

import app.card.CardColor
import wellbeing.Period
import wellbeing.SensorSample
import wellbeing.SensorType

/**
 * One sensor reading of a dehumidifier: the value it reports, the value asked for, its level and
 * the indoor and outdoor history of each period the app has loaded.
 */
data class DehumidifierSensorValue(
    val type: SensorType,
    val value: Float?,
    val targetValue: Float? = null,
    val level: CardColor? = null,
    val indoorHistory: Map<Period, List<SensorSample>> = emptyMap(),
    val outdoorHistory: Map<Period, List<SensorSample>> = emptyMap(),
)
