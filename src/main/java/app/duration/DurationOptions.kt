package app.duration

import co.DayOption

/** A selectable hour of a day: the [hour], its [label] and the [description] a screen reader speaks. */
data class HourOption(val hour: Int, val label: String, val description: String)

/** The option of the hour [hour], labelled with its number. */
fun hourOption(hour: Int): HourOption = HourOption(hour, hour.toString(), hour.toString())

/** The durations a picker offers: the days, each with the hours selectable on it ([hoursByDay]). */
class DurationOptions(internal val hoursByDay: Map<DayOption, List<HourOption>>) {
    private val days: List<DayOption> = hoursByDay.keys.toList()

    /** The days' labels, in order. */
    fun dayLabels(): List<String> = days.map { it.nameTranslated }

    /** The day at [index]; null outside the list. */
    fun dayAt(index: Int): DayOption? = days.getOrNull(index)

    /** The day that a duration of [seconds] falls on; null when none is offered. */
    fun findDay(seconds: Int): DayOption? = days.firstOrNull { it.value == seconds / SECONDS_PER_DAY }

    /** The hours selectable on [day]; none for no day. */
    fun hours(day: DayOption?): List<HourOption> = day?.let { hoursByDay[it] }.orEmpty()

    /** The labels of the hours selectable on [day]. */
    fun hourLabels(day: DayOption?): List<String> = hours(day).map { it.label }

    /** The hour at [index] of [day]; an hour with an empty label where there is none. */
    fun hourAt(day: DayOption?, index: Int): HourOption = hours(day).getOrElse(index) { HourOption(0, "", "") }

    private companion object {
        const val SECONDS_PER_DAY = 86_400
    }
}
