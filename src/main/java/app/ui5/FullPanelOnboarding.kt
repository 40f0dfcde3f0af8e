package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting

/**
 * [FullPanel] under the parameter names its onboarding callers give: a close action [onClose],
 * the background of [onboardingUiState], [content] and [bottomContent] below it.
 */
@Composable
fun FullPanel(
    onClose: () -> Unit,
    onboardingUiState: PowerModeSetting,
    content: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    FullPanel(
        onClose = onClose,
        powerMode = onboardingUiState,
        content = content,
        footer = bottomContent,
    )
}
