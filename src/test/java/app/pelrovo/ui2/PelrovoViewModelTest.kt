/*
 * Collects the view model's side effect flow on the main dispatcher, then calls selectTank twice:
 * first with no tank side set, then after updateState sets LEFT. A single collected snackbar and
 * the label stored in the Koin-provided PelrovoLabelStore show that only the second call saved.
 */
package app.pelrovo.ui2

import android.os.Looper
import app.api.textKeyOf
import app.galrora.TankSide
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pelrovo.PelrovoLabelStore
import presentation.SideEffectEvent
import testsupport.AndroidKeyStoreForTests

/**
 * The dispenser tank settings screen, its view model from the app's Koin: with no tank side
 * nothing is saved and no progress shows; a label saved for the left tank is stored and told with
 * the left dispenser's check snackbar.
 */
@RunWith(RobolectricTestRunner::class)
class PelrovoViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aSavedLabelIsStoredAndToldForItsSide() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<PelrovoViewModel>()
        val events = ArrayList<SideEffectEvent>()
        @Suppress("UNCHECKED_CAST")
        val job = CoroutineScope(Dispatchers.Main).launch { (model.sideEffectFlow as SharedFlow<SideEffectEvent>).collect { events += it } }
        // Idling the main looper lets the launched collector start before any event is emitted.
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { model.selectTank("Left") }
        assertFalse(model.getState().changeLiquidState.inProgress)

        model.updateState { it.copy(tankType = TankSide.LEFT) }
        runBlocking { model.selectTank("Citrus") }
        // Waits at most 50 × 20 ms, about one second, draining the main looper each time, for the
        // snackbar to arrive.
        repeat(50) { if (events.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals(1, events.size)
        val snackbar = events.single() as SnackbarMessage
        assertEquals(SnackbarType.CHECK, snackbar.type)
        // The expected text comes from the same resolver with an empty argument, so the check
        // follows whatever the resource says.
        assertEquals(model.stringResolver.format(textKeyOf("LeftDispenserChanged_Snackbar"), ""), snackbar.message)
        assertEquals("Citrus", GlobalContext.get().get<PelrovoLabelStore>().label(TankSide.LEFT))
        job.cancel()
    }
}
