package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle

/**
 * [AppButton] for callers that name its off state [disabled] (always given) and its busy state
 * [loading]: it shows progress while [loading] and ignores taps while either holds.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String?,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    loading: Boolean = false,
    disabled: Boolean,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = text, style = style, loading = loading, isDisabled = disabled, onClick = onClick)
}
