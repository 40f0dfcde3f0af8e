package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button under the parameters the sticky container gives it: [displayText]
 * as its label, [buttonStyle] its colours; it is left out while [isVisible] is false, and it
 * ignores taps while [isEnabled] is false (visibility and enablement are independent).
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    displayText: String,
    buttonStyle: ButtonStyle,
    isVisible: Boolean = true,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    if (!isVisible) return
    AppButton(
        modifier = modifier,
        text = displayText,
        style = buttonStyle,
        enabled = isEnabled,
        onClick = onClick,
    )
}
