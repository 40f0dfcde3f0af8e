package app.timeractions

import app.timers.DelayedStartState

/** The delayed-start button ([kind] 5): hands [state] to [onToggle]. */
class DelayedStartClick(private val kind: Int, private val onToggle: (Any?) -> Unit, private val state: DelayedStartState) : () -> Unit {
    override fun invoke() = onToggle(state)
}
