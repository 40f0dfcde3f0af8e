/*
 * Collects what StateGateCoroutine emits into a flow's collector for a given household command.
 */
package oneapp.flow

import app.actions3.SetNavigation
import app.household.ui.ClearStateAction
import app.household.ui.PrimaryButtonProgressState
import app.household.ui.SetObserveNavigation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StateGateCoroutineTest {

    @Test
    fun clearStateTurnsObservingOnThenSetsTheNavigation() {
        // run gets the flow's collector, so toList captures each emission in order: for
        // ClearStateAction, SetObserveNavigation(true) comes first, then SetNavigation.
        val emitted = runBlocking { flow { StateGateCoroutine(ClearStateAction.INSTANCE).run(this) }.toList() }
        assertEquals(listOf(SetObserveNavigation(true), SetNavigation), emitted)
    }

    @Test
    fun otherHouseholdCommandsEmitNothing() {
        // A command it does not handle completes without emitting anything.
        val emitted = runBlocking { flow { StateGateCoroutine(PrimaryButtonProgressState(true)).run(this) }.toList() }
        assertTrue(emitted.isEmpty())
    }
}
