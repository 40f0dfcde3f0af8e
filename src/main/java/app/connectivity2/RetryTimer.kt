package app.connectivity2

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import kotlinx.datetime.Instant

class RetryTimer(
    @JvmField val intervalSeconds: Int,
    val tickAction: Action2?,
    var lastRunTime: Instant,
    val maxAttempts: Int,
    val maxAttemptsAction: Action2?,
    val shouldSendMaxAttemptsAction: (State) -> Boolean
) {

    /**
     * currentAttempt is mutable and is part of equals and hashCode, so a timer's hash changes as
     * attempts advance.
     */
    var currentAttempt = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetryTimer) return false
        if (intervalSeconds != other.intervalSeconds) return false
        if (tickAction != other.tickAction) return false
        if (lastRunTime != other.lastRunTime) return false
        if (currentAttempt != other.currentAttempt) return false
        if (maxAttempts != other.maxAttempts) return false
        if (maxAttemptsAction != other.maxAttemptsAction) return false
        // Function values usually compare by identity, so two timers match only when they share
        // the same predicate instance.
        if (shouldSendMaxAttemptsAction != other.shouldSendMaxAttemptsAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = intervalSeconds.hashCode()
        result = result * 31 + (tickAction?.hashCode() ?: 0)
        result = result * 31 + lastRunTime.hashCode()
        result = result * 31 + currentAttempt.hashCode()
        result = result * 31 + maxAttempts.hashCode()
        result = result * 31 + (maxAttemptsAction?.hashCode() ?: 0)
        result = result * 31 + shouldSendMaxAttemptsAction.hashCode()
        return result
    }

    /**
     * Actions print only their class name, and the predicate is left out of the output.
     */
    override fun toString(): String =
        "intervalSeconds=$intervalSeconds, tickAction=${tickAction?.let { it::class.simpleName }}, " +
                "lastRunTime=$lastRunTime, currentAttempt=$currentAttempt, maxAttempts=$maxAttempts, " +
                "maxAttemptsAction=${maxAttemptsAction?.let { it::class.simpleName }}"

}

/**
 * Whether the timer sends its last action now: its check, given the store's [state]. A check that the first commit builds
 * as a compiled suspend lambda of no parameter (app.appliance.command.StartStepsWorker kind 1, the default that answers
 * true: app/ui10/AnimatedContentKt.kt, the fridge's chill drinks countdown) takes its continuation only, not the state.
 */
suspend fun RetryTimer.sendsMaxAttemptsAction(state: State): Boolean {
    val check: Any = shouldSendMaxAttemptsAction
    @Suppress("UNCHECKED_CAST")
    return if (check is kotlin.coroutines.Continuation<*>) (check as suspend () -> Boolean)() else shouldSendMaxAttemptsAction(state)
}
