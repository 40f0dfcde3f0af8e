package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState

/**
 * A full panel under [title] whose close action is [onDismiss], drawn in the [rightIcon] power
 * mode, with [body] as its content and a loading overlay while [uiState] holds. [overlayEffect]
 * hears when the loading overlay appears (true) and goes (false).
 */
@Composable
fun FullPanel(
    title: String?,
    onDismiss: BackHandlerState,
    rightIcon: PowerModeSetting,
    body: @Composable () -> Unit,
    overlayEffect: (Boolean) -> Unit,
    uiState: Boolean,
) {
    LaunchedEffect(uiState) { overlayEffect(uiState) }
    FullPanel(
        title = title,
        isLoading = uiState,
        backHandlerState = onDismiss,
        powerMode = rightIcon,
        content = body,
    )
}
