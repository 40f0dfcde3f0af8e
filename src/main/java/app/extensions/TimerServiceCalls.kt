package app.extensions

import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2
import kotlin.time.Duration

/**
 * Starts the timer [timerId] that runs [repeatCount] + 1 rounds of [duration] and then sends
 * [onFinished] to the store (TimerService's last-attempt action).
 */
fun TimerService.startTimer(timerId: String, duration: Duration, repeatCount: Int, onFinished: Action2) =
    startTimer(timerId, duration.inWholeSeconds.toInt().coerceAtLeast(1), null, repeatCount + 1, onFinished)
