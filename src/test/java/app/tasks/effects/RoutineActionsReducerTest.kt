/*
 * Checks RoutineActionsReducer.reduce on a state with progress on, a Start action on A1 and the
 * save button off. ActionModified and ActionReset each carry a new action and a save-button flag,
 * and they replace only those two fields. Progress stays as it was. Any other action, here an
 * ItemListHolder, returns the state unchanged.
 */
package app.tasks.effects

import app.automation.ActionProperties
import app.automation.CommandKind
import app.automation.ControlEvent
import app.websocket.ItemListHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/** The routine actions screen's state as the edit actions change it. */
class RoutineActionsReducerTest {

    private val start = ControlEvent(CommandKind.Start, ActionProperties("A1"))
    private val stop = ControlEvent(CommandKind.Stop, ActionProperties("A1"))
    private val initial = RoutineActionsState(progress = true, modifiedAction = start, isSaveButtonEnabled = false)

    @Test
    fun aModifiedOrResetActionReplacesTheActionAndTheSaveButtonOnly() {
        assertEquals(
            RoutineActionsState(progress = true, modifiedAction = stop, isSaveButtonEnabled = true),
            RoutineActionsReducer.reduce(initial, ActionModified(stop, true)),
        )
        // Reset goes from an already modified state back to the start action with the button
        // disabled.
        assertEquals(
            RoutineActionsState(progress = true, modifiedAction = start, isSaveButtonEnabled = false),
            RoutineActionsReducer.reduce(initial.copy(modifiedAction = stop, isSaveButtonEnabled = true), ActionReset(start, false)),
        )
    }

    @Test
    fun anyOtherActionLeavesTheStateAsItIs() {
        assertEquals(initial, RoutineActionsReducer.reduce(initial, ItemListHolder(null)))
    }
}
