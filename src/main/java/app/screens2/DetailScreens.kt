@file:JvmName("DetailScreensKt")

package app.screens2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.navigation9.PlainDestination
import app.navigation9.composeInto

/**
 * The detail destination in the compiled form app.about.ScreenLambda calls, with the same five
 * values as app.navigation12.NavigationScreens.HomeScreen. No file gives its content: it shows
 * its title key and the two callbacks it is given as buttons (app.navigation9.PlainDestination).
 */
@Suppress("UNUSED_PARAMETER")
fun DetailScreen(
    changed: Int,
    onBack: () -> Unit,
    onNext: () -> Unit,
    settings: ActionViewModel,
    navController: NavController,
    composer: Composer,
) {
    composeInto(composer, changed) {
        PlainDestination("DetailScreen", null, actions = listOf("Back" to onBack, "Next" to onNext))
    }
}
