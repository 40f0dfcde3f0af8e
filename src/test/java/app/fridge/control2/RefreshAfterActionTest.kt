/*
 * Shows a real snackbar through SnackbarController on an unconfined scope, then invokes
 * RefreshAfterAction. The snackbar must be gone and the fridge controller's saveTemperature must
 * have run exactly once.
 */
package app.fridge.control2

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The temperature snackbar's action: close the snackbar, then save the chosen temperature. */
class RefreshAfterActionTest {

    /**
     * A controller stub that counts saveTemperature calls; currentState throws, so the test fails
     * if the action reads the state.
     */
    private class Fridge : FridgeController() {
        var saves = 0
        override fun observeDoorAlarm(enabled: Boolean): Job = Job()
        override fun observeSensor(index: Int): Job = Job()
        override fun refresh() = Unit
        override fun currentState(): HowToChangeFridgeFilterViewState = throw UnsupportedOperationException()
        override fun saveTemperature() {
            saves++
        }
    }

    @Test
    fun closesTheSnackbarAndSavesTheTemperature() {
        // Unconfined dispatch starts the show coroutine at once, up to where it suspends, so
        // currentSnackbarData is set before the next assertion. The SupervisorJob scope is
        // cancelled at the end to stop that suspended show.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val host = SnackbarHostState()
        val snackbars = SnackbarController(scope, host)
        val fridge = Fridge()
        snackbars.showSnackbar(LogLevel2.INFO, "Temperature changed")
        assertNotNull(host.currentSnackbarData)

        RefreshAfterAction(snackbars, fridge, 0)()

        assertNull(host.currentSnackbarData)
        assertEquals(1, fridge.saves)
        scope.cancel()
    }
}
