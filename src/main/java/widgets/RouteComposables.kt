@file:JvmName("RouteComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * openScreen in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun openScreen(
    navController: androidx.navigation.NavController,
    route: String,
    params: routes.RouteParams,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("openScreen", navController, composer, changed)
}
