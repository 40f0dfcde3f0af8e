/*
 * Checks SyncScreen as the navigator of dialog destinations under a NavHostController in
 * Robolectric, with a Compose navigator for the start screen. Each test opens dialogs by route and
 * then pops them. It compares the controller's current destination with the navigator's own back
 * stack and its transitions in progress.
 */
package app.sync4

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The dialog navigator of the sync screens, driven by a real navigation controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncScreenTest {

    /** A navigation controller on "home" (a screen) with [dialogRoutes] as dialogs of [dialogs]. */
    private fun controller(dialogs: SyncScreen, vararg dialogRoutes: String): NavHostController {
        val navController = NavHostController(RuntimeEnvironment.getApplication())
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        // Both navigators are registered before the graph is set, because the graph's destinations
        // are created through them.
        navController.navigatorProvider.addNavigator(dialogs)
        navController.graph = navController.createGraph(startDestination = "home") {
            composable("home") {}
            // Each dialog destination is created by SyncScreen itself, so the controller hands
            // entries for these routes to this navigator.
            dialogRoutes.forEach { addDestination(dialogs.createDestination().apply { route = it }) }
        }
        return navController
    }

    @Test
    fun aDialogOpensOnTopAndClosesBackToTheScreenBelow() {
        val dialogs = SyncScreen()
        val navController = controller(dialogs, "sync")

        navController.navigate("sync")
        assertEquals("sync", navController.currentDestination?.route)
        // The navigator's back stack holds only dialog entries, so "home" is not in it.
        assertEquals(listOf("sync"), dialogs.backStack.value.map { it.destination.route })

        // popBackStack returns true because an entry was popped, and afterwards the navigator
        // holds nothing.
        assertTrue(navController.popBackStack())
        assertEquals("home", navController.currentDestination?.route)
        assertTrue(dialogs.backStack.value.isEmpty())
    }

    @Test
    fun closingADialogFinishesTheDialogsAboveIt() {
        val dialogs = SyncScreen()
        val navController = controller(dialogs, "sync", "syncDetails")
        navController.navigate("sync")
        navController.navigate("syncDetails")
        // Right after navigating, both dialog entries are still listed as in transition.
        assertEquals(listOf("sync", "syncDetails"), dialogs.transitionsInProgress.value.map { it.destination.route })

        // Popping up to and including "sync" removes both dialogs in one call.
        assertTrue(navController.popBackStack("sync", inclusive = true))
        assertEquals("home", navController.currentDestination?.route)
        // The closed dialog waits for its own exit; the one that stood above it is finished at once.
        assertEquals(listOf("sync"), dialogs.transitionsInProgress.value.map { it.destination.route })
    }
}
