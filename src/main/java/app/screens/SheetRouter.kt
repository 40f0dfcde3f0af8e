package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.lambdas.ShowcasePage
import app.ui11.composeInline

/**
 * The sheets page of the debug menu, in the compiled form in which the merged restart lambda
 * app.assist.CommandDispatcher calls it (its last kind): the nav controller, then the Composer
 * and its changed flags. No file describes the page, so it is the plainest page its caller
 * allows, the showcase page of its name (as app.ui10's SheetRouter draws the same page).
 */
object SheetRouter {
    @JvmStatic
    fun route(@Suppress("UNUSED_PARAMETER") navController: NavController, composer: Composer, changed: Int) =
        composeInline(composer, changed) { ShowcasePage("SheetRouter") }
}
