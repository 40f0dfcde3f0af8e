package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState

/**
 * A settings page in the full panel: its [title], the back action [onCloseClicked], the
 * [snackbar] host and the [content]; while [hasSubmitted] (a change is being sent) the panel shows
 * its loading state.
 */
@Composable
fun tabItems(
    hasSubmitted: Boolean,
    title: String?,
    onCloseClicked: BackHandlerState?,
    snackbar: @Composable () -> Unit = {},
    privacyAlerts: PowerModeSetting = LowPowerMode.INSTANCE,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isLoading = hasSubmitted,
        title = title,
        backHandlerState = onCloseClicked,
        snackbarHost = snackbar,
        powerMode = privacyAlerts,
        content = content,
    )
}
