package com.ixretra.oneapp.care.appliance.model.viewmapper

import co.HourOption
import co.MinuteOption

/**
 * The care scheduler's double wheel time picker (hour and minute wheels), as the scheduler state
 * holds it: its wheel [options] and its [config] (the default hour and the delay-start component
 * whose constraint limits the delay).
 */
class ViewMapperDoubleWheelPickerTimed(
    val options: Options = Options(),
    val config: Config = Config(),
) {
    /**
     * The hours of each period ("AM"/"PM"; null for a 24-hour clock) in wheel order, and the
     * minutes each hour offers (by the hour's 24-hour value); an hour without its own list offers
     * [defaultMinutes].
     */
    class Options(
        private val hoursByPeriod: Map<String?, List<HourOption>> = emptyMap(),
        private val minutesByHour: Map<Int, List<MinuteOption>> = emptyMap(),
        private val defaultMinutes: List<MinuteOption> = emptyList(),
    ) {
        /** The hours of [period]; null when the picker has none for it. */
        fun hoursFor(period: String?): List<HourOption>? = hoursByPeriod[period]

        /** Every hour of every period, in wheel order. */
        fun allHours(): List<HourOption> = hoursByPeriod.values.flatten()

        /** The periods in wheel order. */
        fun periods(): List<String?> = hoursByPeriod.keys.toList()

        /** The minutes [hour] offers. */
        fun minutesFor(hour: HourOption): List<MinuteOption> = minutesByHour[hour.get24HourValue()] ?: defaultMinutes
    }

    /** The hour selected by default ([defaultHour], at [defaultHourIndex]) and the delay-start [component]. */
    class Config(
        val defaultHourIndex: Int = 0,
        val defaultHour: HourOption = HourOption(),
        val component: Component = Component(),
    )

    /** The delay-start component of the picker and its [definition]. */
    class Component(val definition: Definition = Definition())

    /** A component's definition: the [constraint] on its value (a range constraint limits the delay, in seconds). */
    class Definition(val constraint: Any? = null)

    /** The minute of [hour] nearest [minute], with its position on the minute wheel; the hour's first minute when none is nearer. */
    fun findMinute(hour: HourOption, minute: Int): Pair<Int, MinuteOption> {
        val minutes = options.minutesFor(hour)
        val index = minutes.indices.minByOrNull { kotlin.math.abs(minutes[it].value - minute) } ?: return Pair(0, MinuteOption())
        return Pair(index, minutes[index])
    }

    /** The minute at [index] of [hour]'s minute wheel; the first one (or none) when out of range. */
    fun minuteAt(hour: HourOption, index: Int): MinuteOption {
        val minutes = options.minutesFor(hour)
        return minutes.getOrNull(index) ?: minutes.firstOrNull() ?: MinuteOption()
    }

    /** The periods in which an hour of [hour]'s label appears. */
    fun periodsFor(hour: HourOption): List<String> =
        options.periods().filterNotNull().filter { period ->
            options.hoursFor(period).orEmpty().any { it.nameTranslated == hour.nameTranslated }
        }

    /**
     * The position of [hour] and [minute] among all the times the picker offers in [period]'s
     * hours (all hours when the period has none): the hours in wheel order, each with its minutes.
     */
    fun selectedIndex(hour: HourOption, minute: MinuteOption, period: String?): Int {
        var position = 0
        for (candidate in options.hoursFor(period) ?: options.allHours()) {
            val minutes = options.minutesFor(candidate)
            if (candidate == hour) {
                val minuteIndex = minutes.indexOf(minute)
                return if (minuteIndex < 0) position else position + minuteIndex
            }
            position += minutes.size
        }
        return -1
    }

    /**
     * The latest minute of [hour] not after [minute] when [hour] is [maxHours] or more hours after
     * the picker's first hour (the delay may not exceed [maxHours]); else the minute nearest
     * [minute]. Returned with its position on the minute wheel.
     */
    fun clampToMaxDelay(hour: HourOption, minute: Int, maxHours: Int): Pair<Int, MinuteOption> {
        val first = options.allHours().firstOrNull() ?: return findMinute(hour, minute)
        val hoursAfterFirst = (hour.get24HourValue() - first.get24HourValue() + 24) % 24
        if (hoursAfterFirst < maxHours) return findMinute(hour, minute)
        val minutes = options.minutesFor(hour)
        val index = minutes.indexOfFirst { it.value == 0 }.takeIf { it >= 0 } ?: 0
        return minutes.getOrNull(index)?.let { Pair(index, it) } ?: Pair(0, MinuteOption())
    }
}
