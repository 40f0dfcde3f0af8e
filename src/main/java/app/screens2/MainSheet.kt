@file:JvmName("MainSheet")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * MainSheetContent in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key, with a back button through the controller.
 */
@Suppress("UNUSED_PARAMETER")
fun MainSheetContent(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavController,
    viewModel: app.main.MainViewModel,
    onAction: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("MainSheetContent", navController, composer, changed)
}
