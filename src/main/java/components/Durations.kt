package components

import duration.TimeUnitValue
import kotlin.time.Duration
import kotlin.time.toDuration

/** Builds durations. */
object Durations {
    /** [amount] of [unit]. */
    fun of(amount: Int, unit: TimeUnitValue): Duration = amount.toDuration(unit.unit)
}
