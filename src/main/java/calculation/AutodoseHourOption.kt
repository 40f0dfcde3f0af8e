package calculation

import appliance.config.TimeUnit

/** The hour option of the autodose schedule: converts the picked offsets between time units. */
class AutodoseHourOption {
    /** [value] in [from] units, as whole [to] units (`from.factor * value / to.factor`, rounded down). */
    fun convertDateToTextAppearanceStyle(value: Int, from: TimeUnit, to: TimeUnit): Int =
        Math.floorDiv((from.factor * value).toLong(), to.factor.toLong()).toInt()
}
