package app.ui11

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/** A button with the text [content] in [colorType]; a progress indicator while [isBusy]; a tap calls [onClick]. */
@Composable
fun ButtonContent(
    modifier: Modifier = Modifier,
    content: String,
    colorType: ButtonStyle = ButtonStyle.EMPHASIS,
    isBusy: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = content, style = colorType, enabled = enabled, isLoading = isBusy, onClick = onClick)
}

/** The modifier of a layer drawn over a whole sheet (its snackbar host). */
fun Modifier.overlayContainer(): Modifier = fillMaxSize()
