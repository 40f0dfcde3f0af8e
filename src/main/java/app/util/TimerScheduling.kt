package app.util

import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2

/**
 * Schedules the timer [timerId]: every [intervalSeconds] it dispatches [tickAction], at most
 * [maxAttempts] times ([TimerService.scheduleTimer]).
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun TimerService.scheduleTimer(timerId: String, intervalSeconds: Int, tickAction: Action2?, maxAttempts: Int) =
    schedule(timerId, intervalSeconds, tickAction, maxAttempts)
