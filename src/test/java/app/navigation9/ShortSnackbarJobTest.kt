/*
 * Runs ShortSnackbarJob against a SnackbarHostState and checks the snackbar it shows: the given
 * message, no action label and SnackbarDuration.Short.
 */
package app.navigation9

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A brief notice on the screen's snackbar host, without an action. */
class ShortSnackbarJobTest {

    @Test
    fun showsTheMessageBrieflyWithoutAnAction() {
        // Dispatchers.Unconfined runs the launched job at once on this thread up to its first
        // suspension. The snackbar is therefore already current when the next lines read it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        val host = SnackbarHostState()

        scope.launch { ShortSnackbarJob(host, "Saved")(this) }

        val shown = host.currentSnackbarData!!
        assertEquals("Saved", shown.message)
        assertNull(shown.actionLabel)
        assertEquals(SnackbarDuration.Short, shown.duration)
        // Cancelling the scope ends the job, which is still suspended while the snackbar shows.
        scope.cancel()
    }
}
