package app.refresh

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-in form's submit jobs: each clears the keyboard focus first and runs its callback only
 * after a short pause (three merged copies of the same job).
 */
class DelayedCallJobTest {

    /** The screen's focus manager, as Compose hands it in: it records what was asked of it. */
    private class RecordingFocus(private val log: MutableList<String>) : FocusManager {
        override fun clearFocus(force: Boolean) {
            log += "clearFocus(force=$force)"
        }

        override fun moveFocus(focusDirection: FocusDirection): Boolean = false
    }

    private fun runJob(build: (FocusManager, () -> Unit) -> suspend (CoroutineScope) -> Unit) = runBlocking {
        val log = mutableListOf<String>()
        val started = System.nanoTime()
        var ranAfterMs = -1L
        val job = build(RecordingFocus(log)) {
            ranAfterMs = (System.nanoTime() - started) / 1_000_000
            log += "callback"
        }
        job(this)
        assertEquals(listOf("clearFocus(force=false)", "callback"), log)
        assertTrue("the callback ran after ${ranAfterMs} ms", ranAfterMs >= 100)
    }

    @Test
    fun focusIsClearedThenTheCallbackRunsAfterThePause() {
        runJob { focus, callback -> DelayedCallJob(focus, callback) }
        runJob { focus, callback -> DelayedInvokeJob(focus, callback) }
        runJob { focus, callback -> DelayedCallbackJob(focus, callback) }
    }
}
