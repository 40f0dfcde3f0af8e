package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button under the parameters that screen button columns give it: [text] as
 * its label in [style]; it ignores taps unless [isEnabled] and shows progress while [isSubmitting].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    isEnabled: Boolean = true,
    isSubmitting: Boolean = false,
) {
    AppButton(
        modifier = modifier,
        text = text,
        style = style,
        enabled = isEnabled,
        isLoading = isSubmitting,
        onClick = onClick,
    )
}
