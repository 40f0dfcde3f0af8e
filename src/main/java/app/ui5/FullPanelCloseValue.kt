package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.HighPowerMode

/**
 * [FullPanel] under the parameter names the map creation dialog gives: a close action [onClose],
 * the background of [closeValue] (the high power mode), [content] and [bottomBar] below it.
 */
@Composable
fun FullPanel(
    onClose: () -> Unit,
    closeValue: HighPowerMode,
    content: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
) {
    FullPanel(
        onClose = onClose,
        onboardingUiState = closeValue,
        content = content,
        bottomContent = bottomBar,
    )
}
