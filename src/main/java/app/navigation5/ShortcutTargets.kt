package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.navigation2.AppNavigationHandler
import app.state.Navigate
import app.state.NavigateAndFinish
import app.ui10.NavDestination
import org.koin.compose.koinInject
import screen.OpenScreen

/**
 * The editor screens' side of [ShortcutNavigator]: while the screen is shown, each target that the
 * favorite and shortcut view models hand the router is carried out by the app's navigation handler
 * (whose favorites handler, app.navigation11.FavoritesDestinationNavigator, routes the favorite
 * destinations) with [navController]: a target that closes the current screen ([NavigateAndFinish]:
 * back to the favorites overview after an edit, to the appliance after a save) in the handlers' form
 * with a flag (navigateBackTo), the others in their plain form (navigateTo). A target whose
 * destination is no navigation destination is ignored.
 */
@Composable
fun CollectShortcutTargets(navController: NavController) {
    val router = koinInject<ShortcutNavigator>()
    val handler = koinInject<AppNavigationHandler>()
    LaunchedEffect(router, navController) {
        router.targets.collect { target ->
            if (target is NavigateAndFinish) {
                (target.destination as? NavDestination)?.let { handler.navigateBackTo(it, navController, false) }
                return@collect
            }
            val destination = when (target) {
                is Navigate -> target.destination
                is OpenScreen -> target.destination
                is app.screen.NavigationEvent -> target.destination
                else -> null
            }
            if (destination is NavDestination) handler.navigateTo(destination, navController)
        }
    }
}
