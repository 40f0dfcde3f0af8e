package app.common

import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2

/**
 * Starts the timer [timerId] that sends [onElapsed] to the store every [seconds] seconds, [rounds]
 * times (TimerService's tick action and attempts).
 */
fun TimerService.startTimer(timerId: String, seconds: Int, onElapsed: Action2, rounds: Int) =
    startTimer(timerId, seconds, onElapsed, rounds, null)
