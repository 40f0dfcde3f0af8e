package app.ui10

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.feed.ui.ShowcasePages
import app.ui11.composeInline

/**
 * The debug menu's display page in the compiled form in which Java calls it (the nav controller,
 * then the Composer and its changed flags; app.assist.CommandDispatcher kind 13): the design
 * system's radio list item testing page (showcase page 11), as app.navigation.NavDestinationBridge
 * draws the same route.
 */
object InstallmentScreens {
    @JvmStatic
    fun DisplayMenuScreen(navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePages(navController, 11)() }

    /**
     * The detergent dosing's display screen in the compiled form app.coroutine7.DispatchLambda
     * (kind 14) calls. No file gives its body, so it is the plain destination under its name.
     */
    @JvmStatic
    fun DisplayScreen(navController: NavController, viewModel: app.pelrovo.ui2.PelrovoViewModel, composer: Composer, changed: Int) =
        app.navigation9.showPlainDestination("DisplayScreen", navController, composer, changed)
}
