package app.durations

import app.fan.model.FanProgramOption
import app.pickers.DurationOptions

/** The shortest timer the [program] allows, in minutes (0 without a program). */
fun minDuration(program: FanProgramOption?): Int = program?.minDuration ?: 0

/** The longest timer the [program] allows, in minutes (0 without a program). */
fun maxDuration(program: FanProgramOption?): Int = program?.maxDuration ?: 0

/** The step between the timers the [program] allows, in minutes (0 without a program: no choices). */
fun durationStep(program: FanProgramOption?): Int = program?.durationStep ?: 0

/**
 * The labels of a duration picker's wheel: its hours, or with [minutes] the minutes offered with
 * [hours] whole hours (each value as its number).
 */
fun durationLabels(options: DurationOptions, hours: Int, minutes: Boolean): List<String> =
    if (minutes) options.minutesFor(hours).map { it.toString() } else options.hourValues().map { it.toString() }
