@file:JvmName("PelrovoComposables")
package screens

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * PelrovoScreen in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun PelrovoScreen(
    labels: app.connectivity2.LabelResolver,
    navController: androidx.navigation.NavController,
    viewModel: app.pelrovo.ui2.PelrovoViewModel,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("PelrovoScreen", navController, composer, changed)
}
