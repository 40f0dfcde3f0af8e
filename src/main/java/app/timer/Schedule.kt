package app.timer

import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2

/**
 * Schedules the timer [timerId] on this service: every [intervalSeconds] it dispatches
 * [tickAction], at most [maxAttempts] times (see [TimerService.scheduleTimer]).
 */
fun TimerService.schedule(timerId: String, intervalSeconds: Int, tickAction: Action2?, maxAttempts: Int) =
    scheduleTimer(timerId, intervalSeconds, tickAction, maxAttempts)
