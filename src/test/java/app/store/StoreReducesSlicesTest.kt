package app.store

import app.appliance32.SetHasUsedDryMode
import app.automation.RoutineType
import app.automation.TimeEventData
import app.automation.TimeEventSource
import app.automation.TimeGroups
import app.care.debugmenu.AppState
import app.fridge.control.SetFreezerTemperatureChanging
import app.progress2.SendCommandDone
import app.routine2.TimeEvent
import app.viewmodel2.FlowViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * Slices of the app state that the store's root reducer (reducers.CombinedReducer) hands to the
 * tree's reducer for them, seen through the store that OneApp's Koin builds: the AC's used modes
 * (app.appliance32.StateReducer), the SolroNix controls (app.progress2's reduce), the fridge's
 * freezer setting (app.fridge.control.FridgeStateReducer) and the routine event being edited
 * (app.routine2.RoutineEventsReducer). Each test dispatches one action of the reducer's rule and
 * waits for the state it makes.
 */
@RunWith(RobolectricTestRunner::class)
class StoreReducesSlicesTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    private fun store(): FlowViewModel = KoinPlatform.getKoin().get()

    /** [action] dispatched to the store, and the first state that [made] holds for. */
    private fun reduced(store: FlowViewModel, action: Any, made: (AppState) -> Boolean): AppState = runBlocking {
        store.dispatch(action)
        withTimeout(5_000) { store.state.first { made(it as AppState) } } as AppState
    }

    @Test
    fun theAcsDryModeIsMarkedUsedAndItsHeatModeIsNot() {
        val store = store()
        assertFalse((store.getState() as AppState).wellbeingAcState.hasUsedDryMode)
        val state = reduced(store, SetHasUsedDryMode("ac-1")) { it.wellbeingAcState.hasUsedDryMode }
        assertFalse(state.wellbeingAcState.hasUsedHeatMode)
    }

    @Test
    fun aFailedSolroNixCommandEndsItsProgressAsAnInternalError() {
        val store = store()
        val state = reduced(store, SendCommandDone(false)) { it.solroNixState.isInternalError }
        assertFalse(state.solroNixState.progress)
        assertNull(state.solroNixState.loadingButton)
        // A later success clears the error again.
        reduced(store, SendCommandDone(true)) { !it.solroNixState.isInternalError }
    }

    @Test
    fun theFreezersTemperatureChangeIsInProgressUntilItEnds() {
        val store = store()
        reduced(store, SetFreezerTemperatureChanging(true)) { it.fridgeApplianceState.isFreezerModeWithTemperatureChangedInProgress }
        reduced(store, SetFreezerTemperatureChanging(false)) { !it.fridgeApplianceState.isFreezerModeWithTemperatureChangedInProgress }
    }

    @Test
    fun aRepeatingTimeEventKeepsItsTimeWhenItsDaysArePicked() {
        val store = store()
        assertNull((store.getState() as AppState).routineEventsState.trigger)
        // A repeating event has no day of its own, and no week days picked yet.
        val timed = reduced(store, TimeEvent("07:30", null, TimeEventSource.Time, null, RoutineType.Repeat)) {
            it.routineEventsState.trigger != null
        }
        val first = timed.routineEventsState.trigger?.marker as TimeEventData
        assertEquals("07:30", first.time)
        assertNull(first.timeOfDay)
        assertEquals(emptyList<String>(), first.timeGroups?.days)
        assertEquals(RoutineType.Repeat, first.routineType)
        // The day picker hands the days only: the time picked before stays.
        val days = reduced(store, TimeEvent(null, null, TimeEventSource.Time, TimeGroups(listOf("MONDAY")), RoutineType.Repeat)) {
            (it.routineEventsState.trigger?.marker as? TimeEventData)?.timeGroups?.days == listOf("MONDAY")
        }
        val event = days.routineEventsState.trigger?.marker as TimeEventData
        assertEquals("07:30", event.time)
        assertNull(event.timeOfDay)
    }
}
