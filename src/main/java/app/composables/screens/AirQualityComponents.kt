@file:JvmName("AirQualityComponents")
package app.composables.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.legal.LegalInformationItem
import app.onboarding.ScreenState
import app.screens2.HeaderSection
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import consent.ConsentDetails
import lux.ScreenWithTopNavBar
import topbar.TopBarConfig

// The consent screen in the form app.composables.ScreenLambda (mode 1) calls it by, another
// version of app.screens2.AirQualityComponents.ConsentScreen: its toggle also gets the details it
// belongs to, and the screen shows the snackbars of a controller in place of a top bar config.

/**
 * A backend-described consent screen ([state], its content a [ConsentDetails]): back ([onBack]),
 * close ([onClose], else back), the primary and secondary buttons, the legal items whose switches
 * go to [onToggle] (item, checked, the details), and [snackbarController]'s snackbars at its foot.
 */
@Composable
fun AirQualityScreen(
    state: ScreenState,
    onBack: () -> Unit = {},
    onPrimaryAction: () -> Unit,
    onToggle: (LegalInformationItem, Boolean, ConsentDetails) -> Unit,
    onSecondaryAction: () -> Unit,
    onClose: (() -> Unit)? = null,
    snackbarController: SnackbarController,
) {
    val details = state.content as? ConsentDetails
    Box(modifier = Modifier.fillMaxSize()) {
        ScreenWithTopNavBar(
            state = state,
            onNavigateBack = onBack,
            onPrimaryClick = onPrimaryAction,
            onSecondaryClick = onSecondaryAction,
            onCloseClick = onClose ?: onBack,
            topBar = TopBarConfig(),
            content = {
                if (details != null) {
                    HeaderSection(details) { item, checked -> onToggle(item, checked, details) }
                }
            },
        )
        AppSnackbarHost(snackbarController, Modifier.align(Alignment.BottomCenter))
    }
}
