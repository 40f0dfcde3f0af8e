@file:JvmName("CoroutineUtils")
package app.ui10

import androidx.compose.runtime.Composable
import app.navigation9.PlainDestination
import app.warranty.interstitial.WarrantyInterstitialViewState

/**
 * The warranty interstitial's content: its title, its description and its button, whose tap runs
 * [onButtonClick] (app.navigation.ComposeContentLambda kind 15).
 */
@Composable
fun InterstitialContent(state: WarrantyInterstitialViewState, onButtonClick: () -> Unit) {
    PlainDestination(
        title = state.title,
        navController = null,
        lines = listOf(state.description),
        actions = listOf(state.buttonText to onButtonClick),
    )
}

/** The warranty interstitial screen in the compiled form (app.navigation.FillElementCompanion kind 14). No file gives its content: it shows its title key, with a back button. */
@Suppress("UNUSED_PARAMETER")
fun WarrantyInterstitialScreen(
    navController: androidx.navigation.NavController,
    viewModel: app.warranty.interstitial.WarrantyInterstitialViewModel,
    source: String,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    app.navigation9.showPlainDestination("WarrantyInterstitialScreen", navController, composer, changed)
}
