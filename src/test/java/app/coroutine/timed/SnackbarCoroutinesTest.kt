/*
 * Checks the two snackbar helpers on one SnackbarHostState, first TimedFetchLambda and then
 * ShowSnackbarCoroutine. Each one is launched undispatched, so it runs until showSnackbar
 * suspends. The message and its short duration can then be read right away and dismissed by hand,
 * which resumes and ends the launched job.
 */
package app.coroutine.timed

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The short snackbars the timed screens show: the message stays up until dismissed or timed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarCoroutinesTest {

    @Test
    fun theMessageIsShownShortUntilDismissed() = runBlocking {
        val host = SnackbarHostState()
        // UNDISPATCHED runs the block at once until showSnackbar suspends, so currentSnackbarData
        // is already set on the next line.
        val shown = launch(start = CoroutineStart.UNDISPATCHED) { TimedFetchLambda(host, "Saved").invoke(this) }
        val data = host.currentSnackbarData!!
        assertEquals("Saved", data.message)
        assertEquals(SnackbarDuration.Short, data.duration)
        // Dismissing resumes the suspended showSnackbar; join then waits for the job to finish,
        // after which the host shows nothing.
        data.dismiss()
        shown.join()
        assertNull(host.currentSnackbarData)

        // ShowSnackbarCoroutine is called as a suspending function directly, not invoked with a
        // scope as TimedFetchLambda is.
        val second = launch(start = CoroutineStart.UNDISPATCHED) { ShowSnackbarCoroutine(host, "Map renamed") }
        assertEquals("Map renamed", host.currentSnackbarData!!.message)
        assertEquals(SnackbarDuration.Short, host.currentSnackbarData!!.duration)
        host.currentSnackbarData!!.dismiss()
        second.join()
        assertTrue(second.isCompleted)
    }
}
