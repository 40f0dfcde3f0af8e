/*
 * Checks how AppNavigationHandler dispatches to the feature handlers it is given. Each navigateTo
 * or navigateBackTo call goes to the first handler in list order whose supports() returns true. A
 * destination that no handler supports produces no call. Feature records every call in a shared
 * log, so the order of the log shows which handler ran.
 */
package app.navigation2

import androidx.navigation.NavController
import app.ui10.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Test

class AppNavigationHandlerTest {

    private object Settings : NavDestination()
    private object Recipe : NavDestination()
    /**
     * No Feature in either test supports Unknown.
     */
    private object Unknown : NavDestination()

    /** A feature's navigation handler, as the app's modules hand them to the app handler. */
    private class Feature(val name: String, val handles: Set<NavDestination>, val log: MutableList<String>) : NavigationHandler {
        override fun supports(destination: NavDestination) = destination in handles
        override fun navigateTo(destination: NavDestination, navController: NavController?) {
            log += "$name to ${destination.route()}"
        }
        override fun navigateBackTo(destination: NavDestination, navController: NavController?, inclusive: Boolean) {
            log += "$name back to ${destination.route()} inclusive=$inclusive"
        }
    }

    @Test
    fun handsEachDestinationToTheFirstHandlerThatSupportsIt() {
        val log = mutableListOf<String>()
        // Both features support Settings, and settings comes first in the list, so it must win.
        // Only cooking supports Recipe.
        val handler = AppNavigationHandler(
            listOf(
                Feature("settings", setOf(Settings), log),
                Feature("cooking", setOf(Recipe, Settings), log),
            )
        )

        handler.navigateTo(Settings, null)
        handler.navigateTo(Recipe, null)
        handler.navigateBackTo(Recipe, null, true)

        // The expected text assumes route() of these objects yields Settings and Recipe.
        assertEquals(listOf("settings to Settings", "cooking to Recipe", "cooking back to Recipe inclusive=true"), log)
    }

    @Test
    fun doesNothingForADestinationNoHandlerSupports() {
        val log = mutableListOf<String>()
        val handler = AppNavigationHandler(listOf(Feature("settings", setOf(Settings), log)))

        handler.navigateTo(Unknown, null)
        handler.navigateBackTo(Unknown, null, false)

        assertEquals(emptyList<String>(), log)
    }
}
