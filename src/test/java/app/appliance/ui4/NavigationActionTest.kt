/*
 * Runs the appliance screens' navigation actions on a real controller whose graph holds home and
 * three other routes. Each action is built with an integer step code and invoked once. The tests
 * read the current route after each step to see which codes open which screen and which go back.
 */
package app.appliance.ui4

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The navigation steps the appliance screens' buttons take, on a real navigation controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigationActionTest {

    /**
     * This is rebuilt before each test, so every test starts on home alone.
     */
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        navController = NavHostController(RuntimeEnvironment.getApplication())
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        // The graph holds only the routes the tested steps reach; navigating to a route missing
        // from the graph throws.
        navController.graph = navController.createGraph(startDestination = "home") {
            composable("home") {}
            composable("no_user_manual") {}
            composable("PelrovoDosageInfo") {}
            composable("toDorreVoSyncScreen") {}
        }
    }

    private fun currentRoute() = navController.currentDestination?.route

    @Test
    fun eachNamedStepOpensItsScreen() {
        NavigationAction(navController, 6).invoke()
        assertEquals("no_user_manual", currentRoute())
        NavigationAction(navController, 7).invoke()
        assertEquals("PelrovoDosageInfo", currentRoute())
        NavigationAction(navController, 0).invoke()
        assertEquals("toDorreVoSyncScreen", currentRoute())
        // Code 5 leads to home from three screens deep.
        NavigationAction(navController, 5).invoke()
        assertEquals("home", currentRoute())
    }

    @Test
    fun theBackStepsAndAnyUnknownStepGoBackOneScreen() {
        NavigationAction(navController, 6).invoke()
        NavigationAction(navController, 7).invoke()
        NavigationAction(navController, 0).invoke()
        // Codes 1, 99 and 2 each leave one screen, so the stack of four shrinks back to home.
        NavigationAction(navController, 1).invoke()
        assertEquals("PelrovoDosageInfo", currentRoute())
        NavigationAction(navController, 99).invoke()
        assertEquals("no_user_manual", currentRoute())
        NavigationAction(navController, 2).invoke()
        assertEquals("home", currentRoute())
    }
}
