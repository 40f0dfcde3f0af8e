@file:JvmName("MenuScreensKt")

package app.menus

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.navigation9.showPlainDestination

/**
 * The menu destination in the compiled form app.about.SlideTransitionLambda calls (the changed
 * flags first, the composer last). No file gives its content: it shows its title key and a back
 * button through [navController] (app.navigation9.PlainDestination).
 */
@Suppress("UNUSED_PARAMETER")
fun MenuScreen(changed: Int, viewModel: ActionViewModel, navController: NavHostController, composer: Composer) {
    showPlainDestination("MenuScreen", navController, composer, changed)
}
