/*
 * Uses a FocusManager that records each clearFocus call in the shared log, so each test can check
 * that the focus is cleared before the action or callback runs.
 */
package account2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.country.Country
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The account form's delayed steps: the keyboard focus is cleared first, then, after a short pause, the step runs. */
class DelayedActionTest {

    private val log = mutableListOf<String>()
    private val focus = object : FocusManager {
        override fun clearFocus(force: Boolean) { log += "clear" }
        override fun moveFocus(focusDirection: FocusDirection): Boolean = false
    }

    @Test
    fun theFocusIsClearedBeforeTheActionRuns() = runBlocking {
        val start = System.nanoTime()
        DelayedAction(focus) { log += "action" }()
        assertEquals(listOf("clear", "action"), log)
        // At least 100 ms, that is 100_000_000 ns, must pass over the whole call.
        assertEquals(true, System.nanoTime() - start >= 100_000_000L)
    }

    @Test
    fun theCallbackGetsTheChosenCountryAfterTheFocusIsCleared() = runBlocking {
        // The callback receives the Country that was passed in, and its code SE is logged.
        DelayedCallback(focus, { log += "country=${it?.code}" }, Country("SE"))()
        assertEquals(listOf("clear", "country=SE"), log)
    }
}
