/*
 * Runs each snackbar helper against a fresh SnackbarHostState and checks the message, action label
 * and duration of the snackbar it shows. The six fixed buttons differ in text and action label.
 * The two message helpers show the given text, with or without an Action label. Every one is
 * short.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feed demo page's snackbar buttons: the text, action label and duration each one shows. */
class FeedDemoSnackbarsTest {

    private fun shownBy(show: suspend (SnackbarHostState) -> Unit): Triple<String, String?, SnackbarDuration> {
        val host = SnackbarHostState()
        // Unconfined runs the launched helper at once on this thread until it suspends inside
        // showSnackbar, so currentSnackbarData is already set when read.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { show(host) }
        val data = host.currentSnackbarData!!
        val shown = Triple(data.message, data.actionLabel, data.duration)
        // Dismissing resumes the suspended call, and the scope is then cancelled, so nothing stays
        // waiting between cases.
        data.dismiss()
        scope.cancel()
        return shown
    }

    @Test
    fun eachButtonShowsItsOwnSnackbar() {
        assertEquals(Triple("error", null, SnackbarDuration.Short), shownBy { ShowErrorSnackbar(it) })
        assertEquals(Triple("error with action", "test", SnackbarDuration.Short), shownBy { ShowErrorWithActionSnackbar(it) })
        assertEquals(Triple("error with icon", null, SnackbarDuration.Short), shownBy { ShowErrorWithIconSnackbar(it) })
        assertEquals(Triple("success", null, SnackbarDuration.Short), shownBy { ShowSuccessSnackbar(it) })
        assertEquals(Triple("success with action", "test", SnackbarDuration.Short), shownBy { ShowSuccessWithActionSnackbar(it) })
        assertEquals(Triple("success with icon", null, SnackbarDuration.Short), shownBy { ShowSuccessWithIconSnackbar(it) })
    }

    @Test
    fun theMessageButtonsShowTheGivenTextForTheDefaultShortTime() {
        assertEquals(Triple("saved", null, SnackbarDuration.Short), shownBy { ShowSnackbar(it, "saved") })
        assertEquals(Triple("saved", "Action", SnackbarDuration.Short), shownBy { ShowSnackbarWithAction(it, "saved") })
    }
}
