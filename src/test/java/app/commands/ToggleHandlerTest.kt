/*
 * Drives ToggleHandler with a callback that records progress flags and a NavController that counts
 * popBackStack calls. Its SnackbarController uses a real SnackbarHostState. Everything runs on one
 * unconfined scope, so snackbar work starts inside invoke. Each test passes two flags to invoke,
 * then reads the recorded progress, the pop count and the host's current snackbar.
 */
package app.commands

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.animation.LogLevel2
import app.connectivity2.LabelResolver
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The handler of a zone save's progress: done with success goes back, done with failure warns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToggleHandlerTest {

    /**
     * Unconfined lets the snackbar be shown before invoke returns, so the asserts can read the
     * host at once.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val host = SnackbarHostState()
    private val progress = mutableListOf<Boolean>()
    private var pops = 0

    /**
     * The override counts pops and returns true without navigating anywhere.
     */
    private val navController = object : NavController(RuntimeEnvironment.getApplication()) {
        override fun popBackStack(): Boolean {
            pops++
            return true
        }
    }

    private val handler = ToggleHandler(
        { shown: Any? -> progress += shown as Boolean },
        scope,
        navController,
        SnackbarController(scope, host),
        LabelResolver(),
        0,
    )

    @After
    fun cancel() {
        // Cancelling the scope ends any snackbar that is still suspended waiting to be dismissed.
        scope.cancel()
    }

    @Test
    fun goesBackOnceTheSaveSucceeded() {
        // The first flag is recorded as progress true; with the second flag false, nothing is
        // popped yet.
        handler.invoke(true, false)
        assertEquals(0, pops)

        // Progress false with the second flag true records false and pops once, with no snackbar
        // shown.
        handler.invoke(false, true)

        assertEquals(listOf(true, false), progress)
        assertEquals(1, pops)
        assertNull(host.currentSnackbarData)
    }

    @Test
    fun staysAndWarnsWhenTheSaveFailed() {
        // With both flags false, nothing is popped and a warning is shown instead.
        handler.invoke(false, false)

        assertEquals(0, pops)
        // The !! fails the test at once if no snackbar is showing.
        val shown = host.currentSnackbarData!!.visuals as AppSnackbarVisuals
        assertEquals(LogLevel2.WARNING, shown.type)
        assertEquals(true, shown.withDismissAction)
    }
}
