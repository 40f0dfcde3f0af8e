/*
 * Runs a NavigationEventHandler once for each pending SnackbarEvent and checks what it does.
 * SnackbarDismiss pops the back stack of the screen's NavController. SnackbarNavigate goes back to
 * its destination with the inclusive flag it carries. SnackbarNavigateTo navigates to its
 * destination, and SnackbarNone does nothing. Destinations reach the feature through
 * AppNavigationHandler, together with the controller taken from the state holder.
 */
package app.navigation3

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import app.navigation2.AppNavigationHandler
import app.navigation2.NavigationHandler
import app.snackbar.SnackbarEvent
import app.ui10.NavDestination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The screen's handler acting once on the pending navigation request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationEventHandlerTest {

    private object Settings : NavDestination()

    private val log = mutableListOf<String>()

    /** The screen's nav controller; going back is only recorded. */
    private val nav = object : NavController(RuntimeEnvironment.getApplication()) {
        /**
         * Only popBackStack() is overridden, and it does not call super, so a dismiss shows up in
         * the log without a real back stack being touched.
         */
        override fun popBackStack(): Boolean {
            log += "back"
            return true
        }
    }

    /**
     * Holds the controller the feature last received, to prove that the handler passes on the
     * controller from its state.
     */
    private var usedController: NavController? = null

    private val feature = object : NavigationHandler {
        override fun supports(destination: NavDestination) = destination == Settings
        override fun navigateTo(destination: NavDestination, navController: NavController?) {
            usedController = navController
            log += "to ${destination.route()}"
        }
        override fun navigateBackTo(destination: NavDestination, navController: NavController?, inclusive: Boolean) {
            usedController = navController
            log += "back to ${destination.route()} inclusive=$inclusive"
        }
    }

    private fun handle(event: SnackbarEvent) = runBlocking {
        // Each call builds a fresh handler over new state holders for the event and the
        // controller, then invokes it with the runBlocking scope. The shared log keeps its records
        // across calls.
        NavigationEventHandler(AppNavigationHandler(listOf(feature)), mutableStateOf(event), mutableStateOf<NavController>(nav))(this)
    }

    @Test
    fun goesBackOrHandsTheDestinationToTheAppHandler() {
        handle(SnackbarEvent.SnackbarDismiss)
        // The true passed to SnackbarNavigate must reappear as inclusive=true in navigateBackTo.
        handle(SnackbarEvent.SnackbarNavigate(Settings, true))
        handle(SnackbarEvent.SnackbarNavigateTo(Settings))

        assertEquals(listOf("back", "back to Settings inclusive=true", "to Settings"), log)
        // assertSame checks identity, so the feature must receive this very nav instance.
        assertSame(nav, usedController)
    }

    @Test
    fun doesNothingWhenNoRequestIsPending() {
        handle(SnackbarEvent.SnackbarNone)

        assertEquals(emptyList<String>(), log)
    }
}
