package app.ui10

import app.actions.SuspendTask
import app.connectivity2.TimerService
import app.wellbeing.reducer.Action2

/**
 * The store's timers as their callers start them (see [startTimer], which does the work): a timer
 * under an id that fires its start action, retries up to a number of attempts, and then fires its
 * last action.
 */
object TimerHelper {
    /** The compiled call with its defaults mask, handed on unchanged. */
    @JvmStatic
    fun startTimer(
        timerService: TimerService,
        timerId: String,
        timeoutMs: Int,
        timerStartAction: Action2?,
        maxAttempts: Int,
        maxAttemptsAction: Action2?,
        shouldSendMaxAttemptsAction: SuspendTask?,
        defaults: Int,
    ) = app.ui10.startTimer(
        timerService, timerId, timeoutMs, timerStartAction, maxAttempts, maxAttemptsAction,
        shouldSendMaxAttemptsAction, defaults,
    )

    /**
     * A repeating timer: [timerStartAction] every [timeoutMs], at most [maxAttempts] times, then
     * [maxAttemptsAction]; the last action is always sent.
     */
    @JvmStatic
    fun tickTimer(
        timerService: TimerService,
        timerId: String,
        timeoutMs: Int,
        timerStartAction: Action2?,
        maxAttempts: Int,
        maxAttemptsAction: Action2?,
    ) = app.ui10.startTimer(
        timerService, timerId, timeoutMs, timerStartAction, maxAttempts, maxAttemptsAction, null, 0x20,
    )
}
