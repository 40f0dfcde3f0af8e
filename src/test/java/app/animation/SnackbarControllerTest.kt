/*
 * Shows snackbars through the scope's showSnackbar extension on a real SnackbarHostState and reads
 * back the CustomSnackbarVisuals it posts. Each dismiss time is checked against the wall clock
 * read before and after the calls. With no duration, a plain message gets five seconds and one
 * with an action label gets ten. TimedDismiss gives ten and IndefiniteDuration gives
 * Long.MAX_VALUE. DelayedRunContinuation waits until the visuals' dismiss time and then dismisses
 * the snackbar.
 */
package app.animation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** How long a snackbar shown through the app's controller stays, and what it carries. */
class SnackbarControllerTest {

    /** Shows one snackbar, reads the visuals it put up, then dismisses it. */
    private fun show(actionLabel: String?, duration: SnackbarDuration?): CustomSnackbarVisuals = runBlocking {
        val host = SnackbarHostState()
        // The Unconfined dispatcher runs work started in this scope on the blocking thread without
        // a thread switch. The loop below yields until the host holds data and fails after two
        // seconds.
        val scope = CoroutineScope(coroutineContext + Dispatchers.Unconfined)
        scope.showSnackbar(host, LogLevel2.WARNING, "Door open", actionLabel, duration)
        val data = withTimeout(2000) {
            while (host.currentSnackbarData == null) yield()
            host.currentSnackbarData!!
        }
        // Dismissing resumes the suspended show, so the next show call finds an empty host.
        data.dismiss()
        data.visuals as CustomSnackbarVisuals
    }

    @Test
    fun aPlainMessageStaysFiveSecondsAndOneWithAnActionTen() {
        val before = System.currentTimeMillis()
        val plain = show(null, null)
        val withAction = show("Undo", null)
        val after = System.currentTimeMillis()

        assertEquals(LogLevel2.WARNING, plain.type)
        assertEquals("Door open", plain.message)
        // The dismiss time is the moment of showing plus the duration, so it falls between
        // before+5000 and after+5000.
        assertTrue(plain.dismissTime in before + 5000..after + 5000)
        assertEquals("Undo", withAction.actionLabel)
        assertTrue(withAction.dismissTime in before + 10000..after + 10000)
    }

    @Test
    fun aGivenDurationDecides() {
        val before = System.currentTimeMillis()
        val timed = show(null, TimedDismiss())
        val after = System.currentTimeMillis()
        assertTrue(timed.dismissTime in before + 10000..after + 10000)
        assertEquals(Long.MAX_VALUE, show(null, IndefiniteDuration).dismissTime)
    }

    @Test
    fun aShownSnackbarIsDismissedAtItsDismissTime() = runBlocking {
        var dismissed = 0
        val visuals = CustomSnackbarVisuals(LogLevel2.INFO, System.currentTimeMillis() + 50, true, null, "Saved", null)
        val data = object : androidx.compose.material3.SnackbarData {
            override val visuals = visuals
            override fun performAction() {}
            override fun dismiss() {
                dismissed++
            }
        }
        val started = System.currentTimeMillis()
        DelayedRunContinuation(data, visuals).run()
        assertEquals(1, dismissed)
        // The bound is 40 rather than 50 to leave room for timer imprecision in the 50 ms wait.
        assertTrue(System.currentTimeMillis() - started >= 40)
        // Without a snackbar there is nothing to wait for.
        DelayedRunContinuation(null, visuals).run()
        assertEquals(1, dismissed)
    }
}
