package app.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.feed.ui.ShowcasePages
import app.lambdas.ShowcasePage
import app.ui10.FavoritesScreen as FavoritesScreenContent
import app.ui10.PelrovoNavHost as PelrovoNavHostContent
import app.ui11.composeInline

/*
 * The debug menu's screens in the compiled form in which the merged restart lambda
 * app.assist.CommandDispatcher calls them (the nav controller, then the Composer and its changed
 * flags). Kotlin compiled with the Compose plugin cannot be called so from Java, so each object
 * hands the call on to the screen's composable through composeInline. A screen that the tree
 * draws elsewhere is that screen (the ones app.navigation.NavDestinationBridge and
 * app.feed.ui.FeedScreenBridges already hand on to); a page that no file describes is the plainest
 * page its caller allows, the showcase page of its name (as
 * app/ui10/ShowcaseScreenBridges.kt does).
 */

/** The Pelrovo nav host (app.ui10's PelrovoNavHost). */
object PelrovoHostScreens {
    @JvmStatic
    fun PelrovoNavHost(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { PelrovoNavHostContent(navController) }
}

/** The input testing page of the showcase (page 6), as FeedScreenBridges.GoogleLinkScreen draws it. */
object GoogleLinkRouter {
    @JvmStatic
    fun GoogleLinkScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePages(navController, 6)() }
}

/** The hosted screen's showcase page. */
object HostedScreens {
    @JvmStatic
    fun HostedScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePage("HostedScreen") }
}

/** The list item testing page of the showcase (page 9). */
object ListScreens {
    @JvmStatic
    fun ListScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePages(navController, 9)() }
}

/** The nested screen's showcase page. */
object NestedScreens {
    @JvmStatic
    fun NestedScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePage("NestedScreen") }
}

/** The routed screen's showcase page. */
object RoutedScreens {
    @JvmStatic
    fun RoutedScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePage("RoutedScreen") }
}

/** The favourites screen (app.ui10's FavoritesScreen, as NavDestinationBridge.FavoritesScreen draws it). */
object UiHelpers {
    @JvmStatic
    fun FavoritesScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { FavoritesScreenContent(navController) }
}
