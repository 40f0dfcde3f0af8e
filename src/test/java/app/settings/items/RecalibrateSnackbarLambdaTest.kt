/*
 * Invokes RecalibrateSnackbarLambda with a SnackbarController over a fresh SnackbarHostState. It
 * then checks that the snackbar now on the host is a success-type AppSnackbarVisuals carrying the
 * resolved done text.
 */
package app.settings.items

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.messages.AppSnackbarVisuals
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The robot map's recalibration: once done, a success snackbar says so. */
class RecalibrateSnackbarLambdaTest {

    @Test
    fun recalibrationDoneShowsASuccessSnackbar() = runBlocking {
        val host = SnackbarHostState()
        // An Unconfined scope starts the show call at once on the calling thread, so the snackbar
        // is already current when invoke returns. Cancelling the scope in finally ends the pending
        // showSnackbar.
        val ui = CoroutineScope(Dispatchers.Unconfined)
        try {
            RecalibrateSnackbarLambda(SnackbarController(ui, host), null).invoke(this, null)

            val shown = host.currentSnackbarData!!.visuals as AppSnackbarVisuals
            assertEquals(LogLevel2.SUCCESS, shown.type)
            assertEquals(ResourceStrings.getString2(Keys.keyOf("Snackbar_Recalibrate_Done")), shown.message)
        } finally {
            ui.cancel()
        }
    }
}
