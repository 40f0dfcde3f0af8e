package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle

/**
 * A labelled action button of the map editor's footer: the design system's [AppButton] in
 * [buttonStyle], running [clickAction] on a tap. While [showProgress] is set it shows a progress
 * indicator instead of [text] and ignores taps; it is disabled while [isEnabled] is false.
 */
@Composable
fun ButtonContent(
    text: String,
    clickAction: () -> Unit,
    modifier: Modifier = Modifier,
    buttonStyle: ButtonStyle = ButtonStyle.EMPHASIS,
    isEnabled: Boolean = true,
    showProgress: Boolean = false,
) {
    AppButton(
        modifier = modifier,
        text = text,
        style = buttonStyle,
        enabled = isEnabled,
        isLoading = showProgress,
        onClick = clickAction,
    )
}
