package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button with the label [text]; while [isLoading] it shows progress instead
 * of its label, and a [disabled] button ignores taps. It draws [AppButton].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    isLoading: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = modifier,
        text = text,
        style = style,
        isLoading = isLoading,
        isDisabled = disabled,
        onClick = onClick,
    )
}
