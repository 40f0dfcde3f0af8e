/*
 * Checks SnackbarController against a real SnackbarHostState on an unconfined scope, so each show
 * call has put its snackbar on the host by the time it returns and the test can read
 * currentSnackbarData right away. The first test covers how a SnackbarType maps to a level, how a
 * new snackbar replaces the one on screen, and the action callback; the second covers dismissal
 * without the action.
 */
package app.snackbar

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.messages.AppSnackbarVisuals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Snackbars shown through the controller on a host state, as the screens do. */
class SnackbarControllerTest {

    /**
     * Dispatchers.Unconfined runs launched work on the calling thread until its first suspension;
     * the reads of currentSnackbarData right after each show rely on that.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val host = SnackbarHostState()
    private val controller = SnackbarController(scope, host)

    @After
    fun cancel() {
        // Cancelling the scope ends any snackbar coroutine still waiting on the host, so none
        // outlives the test.
        scope.cancel()
    }

    @Test
    fun aMessageShowsAtTheLevelOfItsTypeAndTheActionCallsBack() {
        var acted = 0
        // SnackbarType.CHECK must show at LogLevel2.SUCCESS, with a dismiss action.
        controller.show(SnackbarType.CHECK, "Saved")
        val shown = host.currentSnackbarData!!.visuals as AppSnackbarVisuals
        assertEquals("Saved", shown.message)
        assertEquals(LogLevel2.SUCCESS, shown.type)
        assertTrue(shown.withDismissAction)

        // A new snackbar takes the place of the one on screen.
        controller.showSnackbar(LogLevel2.ERROR, "Failed", action = "Retry", dismiss = false, onAction = { acted++ })
        val second = host.currentSnackbarData!!
        assertEquals("Failed", second.visuals.message)
        assertEquals("Retry", second.visuals.actionLabel)
        // The callback must run exactly once, and the host must be left empty afterwards.
        second.performAction()
        assertEquals(1, acted)
        assertNull(host.currentSnackbarData)
    }

    @Test
    fun dismissingTakesTheSnackbarAwayWithoutTheAction() {
        var acted = false
        controller.show(LogLevel2.WARNING, "Offline", actionLabel = "Details", onAction = { acted = true })
        // Dismissing clears the host without running onAction, so acted stays false.
        controller.dismissSnackbar()
        assertNull(host.currentSnackbarData)
        assertEquals(false, acted)
    }
}
