package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.ButtonVariant

/**
 * The design system's button in its emphasis or subtle [variant] (as app.screens2.AppButton.Button
 * maps them to a style), at [size], with [text].
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String?,
    variant: ButtonVariant,
    size: ButtonSize = ButtonSize.LARGE,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val style = if (variant == ButtonVariant.SUBTLE) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS
    AppButton(modifier = modifier, text = text, style = style, size = size, enabled = enabled, onClick = onClick)
}
