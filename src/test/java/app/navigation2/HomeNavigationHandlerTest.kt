package app.navigation2

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.navigation16.ToFavoriteOverviewScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The home screen's navigation handler as OneApp's Koin gives it to the home screen
 * (app.screens2.HomeScreen): a move to an appliance's favorites overview goes to the home graph's
 * route of that overview, with the appliance's id.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationHandlerTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aMoveToTheFavoritesOverviewOpensItsRoute() {
        AndroidKeyStoreForTests.install()
        val handler = GlobalContext.get().get<AppNavigationHandler>()
        val navController = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "home") {
                composable("home") {}
                composable("ToFavoriteOverviewScreen/{applianceId}") {}
            }
        }

        handler.handle(NavigationUiState.Navigate(ToFavoriteOverviewScreen("A1")), navController)

        val entry = navController.currentBackStackEntry!!
        assertEquals("ToFavoriteOverviewScreen/{applianceId}", entry.destination.route)
        assertEquals("A1", entry.arguments?.getString("applianceId"))
    }
}
