/*
 * Checks that the snackbar helper posts its message to the host and suspends until the snackbar is
 * dismissed.
 */
package app.appliance.nav2

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A plain message snackbar: short, with no action, shown until it is dismissed. */
class ShowSnackbarCoroutineTest {

    @Test
    fun showsAShortMessageWithoutActionUntilDismissed() = runBlocking {
        withTimeout(5_000) {
            val host = SnackbarHostState()
            val shown = async { showSnackbar(host, "Location saved") }
            // Yields until the helper's coroutine has put its snackbar on the host; the outer
            // timeout ends a wait that would otherwise never stop.
            while (host.currentSnackbarData == null) yield()
            val data = host.currentSnackbarData!!
            assertEquals("Location saved", data.message)
            assertNull(data.actionLabel)
            assertEquals(SnackbarDuration.Short, data.duration)
            data.dismiss()
            // The helper returns only after dismissal, so the host shows nothing afterwards.
            shown.await()
            assertTrue(host.currentSnackbarData == null)
        }
    }
}
