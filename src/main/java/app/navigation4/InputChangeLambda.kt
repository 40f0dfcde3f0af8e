/*
 * Applies a value change from one of two inputs. For caseIndex 0 it stores a Boolean in state and
 * dispatches MuteAc with it. For any other index it stores a String, maps it with
 * AmbientMode.fromValue and dispatches a TimerCommand.
 */
package app.navigation4

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.appliance32.MuteAc
import app.coroutine.timed.TimerCommand
import wellbeing.AmbientMode

class InputChangeLambda(val sink: ActionViewModel, val itemId: String, val state: MutableState<Any?>, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // An argument of the wrong type throws ClassCastException before state is written
                // or anything is dispatched.
                val checked = p1 as Boolean
                state.value = checked
                sink.dispatch(MuteAc(itemId, (state.value as Boolean)))
            }
            else -> {
                val ambient = p1 as String
                state.value = ambient
                val mode = AmbientMode.fromValue(ambient)
                sink.dispatch(TimerCommand(itemId, ambientMode = mode))
            }
        }
        return Unit
    }
}
