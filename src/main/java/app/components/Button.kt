package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle

/**
 * A button labelled [label]: while [checked] (its action is pending) it shows progress instead of
 * the label, and it ignores taps unless [enabled]. It draws [components.Button].
 */
@Composable
fun Button(
    label: String,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    checked: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    components.Button(
        modifier = modifier,
        title = label,
        style = style,
        isLoading = checked,
        isDisabled = !enabled,
        onClickListener = onClick,
    )
}
