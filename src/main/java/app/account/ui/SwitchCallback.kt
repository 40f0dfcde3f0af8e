/*
 * Implements a two-argument callback whose behaviour is fixed by mode at construction; it
 * dispatches map and zone actions through the view model and writes to, or passes on, a shared
 * boolean state.
 */
package app.account.ui

import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.map.MapEditMode
import robotmap.MapRoomData
import app.map.MapState
import app.map2.StateCallback

/** Two callbacks sharing one class: [mode] 0 toggles the state, any other value sends a zone command. */
class SwitchCallback(
    private val scope: ActionViewModel,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // These casts throw at runtime unless the caller passes two non-null Booleans in
                // this mode.
                val flag = first as Boolean
                val changed = second as Boolean
                state.value = flag
                // Example: invoke(true, true) sets the state to true, switches the map back to
                // Normal edit mode and clears the room data, while invoke(true, false) only sets
                // the state.
                if (changed) {
                    val mapState = MapState(MapEditMode.Normal)
                    scope.dispatch(mapState)
                    scope.dispatch(MapRoomData(null, null))
                }
            }
            else -> {
                // In this mode first must be a String robot id and second an Int index; the
                // command carries a StateCallback built on the same state.
                val robotId = first as String
                val index = second as Int
                val action = ZoneCommand(robotId, index, null, StateCallback(22, state))
                scope.dispatch(action)
            }
        }
    }
}
