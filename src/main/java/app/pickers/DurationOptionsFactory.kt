package app.pickers

/** Builds the choices of a duration picker from the durations allowed, in minutes. */
class DurationOptionsFactory {
    fun create(range: IntProgression): DurationOptions = DurationOptions(range.toList())
}

/** The durations a picker offers ([values], in minutes), split into its hour and minute wheels. */
class DurationOptions(val values: List<Int>) {
    /** The whole hours that some duration starts with, in order. */
    fun hourValues(): List<Int> = values.map { it / 60 }.distinct()

    /** The minutes that some duration has past its whole hours, in order. */
    fun minuteValues(): List<Int> = values.map { it % 60 }.distinct().sorted()

    /** The minutes that the durations of [hours] whole hours have past the hour. */
    fun minutesFor(hours: Int): List<Int> = values.filter { it / 60 == hours }.map { it % 60 }
}
