/*
 * Runs FridgeResetFilterCoroutine's body directly under Robolectric, against a real
 * NavHostController and a controller that counts refresh calls. navOnFilterScreen builds a
 * two-destination graph and moves from fridge to filter. The fridge entry is therefore the screen
 * below, whose saved state receives the success flag. The three tests cover a successful reset, an
 * unsuccessful state, and a back stack with nothing below.
 */
package app.fridge.control2

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.PlainNavigator

/** After the filter reset: a success is passed back to the screen below and the fridge is refreshed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FridgeResetFilterCoroutineTest {


    /** The screen's controller as the coroutine sees it: only refresh() is used. */
    private inner class CountingController : FridgeController() {
        /**
         * Counts refresh() calls; the tests expect 1 after a successful reset and 0 when the state
         * is not successful.
         */
        var refreshes = 0
        override fun observeDoorAlarm(enabled: Boolean): Job = Job()
        override fun observeSensor(index: Int): Job = Job()
        override fun refresh() { refreshes++ }
        override fun currentState(): HowToChangeFridgeFilterViewState = state(false)
        override fun saveTemperature() {}
    }

    /**
     * Only isResetFilterSuccessful varies; the tests show the coroutine acts only when it is true.
     */
    private fun state(successful: Boolean) = HowToChangeFridgeFilterViewState(
        progress = false, isIceMakerRunning = null, applianceName = "Fridge", instructionsList = emptyList(),
        isIceMakerSwitchVisible = false, isResetFilterEnabled = true, maxLifeTimeString = "",
        isResetFilterSuccessful = successful,
    )

    private fun navOnFilterScreen(): NavHostController {
        // A back stack entry's savedStateHandle needs the controller to have a lifecycle owner and
        // a ViewModelStore. The owner is held RESUMED so entries are live when read.
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        nav.setLifecycleOwner(owner)
        nav.setViewModelStore(ViewModelStore())
        // The navigator is registered with the provider so the graph builder can create both
        // destinations with it.
        val navigator = PlainNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        nav.graph = nav.createGraph(startDestination = "fridge") {
            destination(NavDestinationBuilder(navigator, "fridge"))
            destination(NavDestinationBuilder(navigator, "filter"))
        }
        // Navigating from the fridge start destination to filter leaves fridge as
        // previousBackStackEntry, the screen that receives the result.
        nav.navigate("filter")
        return nav
    }

    @Test
    fun aSuccessfulResetTellsTheScreenBelowAndRefreshes() {
        val nav = navOnFilterScreen()
        val controller = CountingController()

        // invokeSuspend is called with Unit directly, so the body runs synchronously on the test
        // thread without a dispatcher.
        FridgeResetFilterCoroutine(state(true), nav, controller, null).invokeSuspend(Unit)

        assertEquals(true, nav.previousBackStackEntry!!.savedStateHandle.get<Boolean>("isFridgeResetFilterSuccessful"))
        assertEquals(1, controller.refreshes)
    }

    @Test
    fun anUnfinishedResetDoesNothing() {
        val nav = navOnFilterScreen()
        val controller = CountingController()

        FridgeResetFilterCoroutine(state(false), nav, controller, null).invokeSuspend(Unit)

        assertNull(nav.previousBackStackEntry!!.savedStateHandle.get<Boolean>("isFridgeResetFilterSuccessful"))
        assertEquals(0, controller.refreshes)
    }

    @Test
    fun withNoScreenBelowTheRefreshStillRuns() {
        val nav = navOnFilterScreen()
        // Popping filter leaves fridge as the only entry, so there is no entry below to write to;
        // refresh must still run once.
        nav.popBackStack()
        assertNull(nav.previousBackStackEntry)
        val controller = CountingController()

        FridgeResetFilterCoroutine(state(true), nav, controller, null).invokeSuspend(Unit)

        assertTrue(controller.refreshes == 1)
    }
}
