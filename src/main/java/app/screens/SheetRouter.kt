package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/**
 * The sheets page of the debug menu, in the compiled form in which the merged restart lambda
 * app.assist.CommandDispatcher calls it (its last kind): the nav controller, then the Composer
 * and its changed flags. No file describes the page, so it is the plainest page its caller
 * allows: app.ui10's SheetRouter, the showcase page of its name.
 */
object SheetRouter {
    @JvmStatic
    fun route(@Suppress("UNUSED_PARAMETER") navController: NavController, composer: Composer, changed: Int) =
        app.ui10.SheetRouter.show(changed, composer)
}
