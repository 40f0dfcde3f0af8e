package app.handlers

import androidx.compose.runtime.MutableState
import timer.TimerValue

/** The tasks screen's time picker selection (kind 0): the picked value goes into the timer's state. */
class TimeSelectionHandler(val kind: Int, private val state: MutableState<TimerValue?>) : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, index: Any?) {
        state.value = value as TimerValue?
    }
}
