package app.wellbeing

import app.duration.DurationTexts
import app.helpers.SensorReading
import wellbeing.RunState
import wellbeing.RunState2

/**
 * A dehumidifier as its home card reads it: run state, on and off timers, model, connection,
 * errors (by code) and sensors.
 */
interface Dehumidifier {
    val id: String
    val runState: RunState2
    val onTimer: DehumidifierTimer
    val offTimer: DehumidifierTimer
    val modelInfo: DehumidifierModelInfo?
    val connection: DehumidifierConnection
    val hasError: Boolean
    /** The codes of the errors the dehumidifier reports. */
    val errors: List<String>
    val sensors: List<SensorReading>
}

/** A dehumidifier's on or off timer: whether it is set, and its [delay] in minutes (null: none). */
data class DehumidifierTimer(val state: RunState, val delay: Int?) {
    /** The delay as hours and minutes; empty without a delay. */
    fun delayText(): String = if (delay == null) "" else DurationTexts.format(false, delay * 60, false) ?: ""
}

/** What a dehumidifier reports of its model: its [productCode]. */
data class DehumidifierModelInfo(val productCode: String?)
