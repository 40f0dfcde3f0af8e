package app.screens2

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.screens2.AppNavigation.addRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The navigation rule the profile's and the account's screens rest on: a route opened by
 * AppNavigation.addRoute (the profile menu, the account's entries) lies on top of the screen that
 * opened it, so their back button and the edit-name screen's close (a pop) return there; the guest
 * entry's addRoute extension clears the back stack first, so nothing lies below it.
 */
@RunWith(RobolectricTestRunner::class)
class AppNavigationRoutesTest {

    @After
    fun stop() = stopKoin()

    private fun controller() = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "profile") {
            composable("profile") {}
            composable("account") {}
            composable("guestHome") {}
        }
    }

    @Test
    fun aRouteOpenedFromTheProfileGoesBackToIt() {
        val nav = controller()
        AppNavigation.addRoute(nav, "account")
        assertEquals("account", nav.currentDestination?.route)
        assertTrue(nav.popBackStack())
        assertEquals("profile", nav.currentDestination?.route)
    }

    @Test
    fun theGuestEntryLeavesNothingBelowIt() {
        val nav = controller()
        with(AppNavigation) { nav.addRoute("guestHome") }
        assertEquals("guestHome", nav.currentDestination?.route)
        assertFalse(nav.popBackStack())
    }
}
