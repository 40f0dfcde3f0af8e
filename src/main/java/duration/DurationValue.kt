package duration

import kotlin.time.Duration

/** Reads of a duration. */
object DurationValue {
    /** The whole number of [unit]s in [duration] (rounded toward zero). */
    fun inWholeUnits(duration: Duration, unit: TimeUnitValue): Long = duration.toLong(unit.unit)
}
