package utils

import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2

/** Schedules the notice that a provisioning step timed out. */
object TimeoutNotifier {

    /** Schedules [notice] on [timers] under [timerId], to be sent after [seconds], at most [maxAttempts] times. */
    fun showTimeoutNotice(timers: TimerService, timerId: String, seconds: Int, notice: Action2?, maxAttempts: Int) {
        timers.schedule(timerId, seconds, notice, maxAttempts)
    }
}
