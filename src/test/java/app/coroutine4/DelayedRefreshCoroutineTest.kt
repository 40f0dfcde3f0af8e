package app.coroutine4

import android.app.Application
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Leaving an edit screen: the focus is cleared first, then the screen is popped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelayedRefreshCoroutineTest {

    /** Takes every destination onto the back stack without showing anything. */
    @Navigator.Name("plain")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("plain")
    }

    @Test
    fun theFocusIsClearedWhileStillOnTheScreenAndThenTheScreenIsPopped() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val navigator = PlainNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        nav.graph = nav.createGraph(startDestination = "list") {
            destination(NavDestinationBuilder(navigator, "list"))
            destination(NavDestinationBuilder(navigator, "edit"))
        }
        nav.navigate("edit")

        val clearedOn = mutableListOf<String?>()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) {
                clearedOn += nav.currentDestination?.route
            }
            override fun moveFocus(focusDirection: FocusDirection): Boolean = false
        }

        runBlocking { DelayedRefreshCoroutine(focus, nav).invoke(this) }

        assertEquals(listOf("edit"), clearedOn)
        assertEquals("list", nav.currentDestination?.route)
    }
}
