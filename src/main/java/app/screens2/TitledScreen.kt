@file:JvmName("TitledScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * TitledContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun TitledContent(
    viewModel: app.main.MainViewModel,
    navController: androidx.navigation.NavController,
    title: String,
    state: app.state.ScreenState,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("TitledContent", navController, composer, changed)
}
