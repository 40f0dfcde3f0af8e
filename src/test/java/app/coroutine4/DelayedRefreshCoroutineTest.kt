/*
 * Checks the order of steps when DelayedRefreshCoroutine leaves an edit screen. A fake
 * FocusManager records which route is current at the moment focus is cleared. The test then checks
 * that this was the edit screen and that afterwards the controller is back on the list.
 */
package app.coroutine4

import android.app.Application
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.plainNavController

/** Leaving an edit screen: the focus is cleared first, then the screen is popped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedRefreshCoroutineTest {

    @Test
    fun theFocusIsClearedWhileStillOnTheScreenAndThenTheScreenIsPopped() {
        // The edit route is pushed over the start route "list", so popping it returns to "list".
        val nav = plainNavController("list", "edit")
        nav.navigate("edit")

        val clearedOn = mutableListOf<String?>()
        // Records the current route on every clearFocus call, which shows whether focus was
        // cleared before or after the pop.
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {
                clearedOn += nav.currentDestination?.route
            }
            override fun moveFocus(focusDirection: FocusDirection): Boolean = false
        }

        runBlocking { DelayedRefreshCoroutine(focus, nav).invoke(this) }

        // A single entry, "edit", means focus was cleared exactly once and while the edit screen
        // was still current.
        assertEquals(listOf("edit"), clearedOn)
        assertEquals("list", nav.currentDestination?.route)
    }
}
