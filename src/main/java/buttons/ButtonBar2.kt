package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import components.AppButton

/**
 * A button bar with one button ([ButtonBar] is the card that groups rows): the
 * button labelled [textKey] (an already resolved text) in [buttonStyle], waiting while [isLoading],
 * disabled while [buttonDisabled], running [onClick] on a tap.
 */
@Composable
fun ButtonBar2(
    modifier: Modifier = Modifier,
    textKey: String,
    buttonStyle: ButtonStyle = ButtonStyle.EMPHASIS,
    isLoading: Boolean = false,
    buttonDisabled: Boolean = false,
    onClick: () -> Any?,
) {
    AppButton(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        text = textKey,
        style = buttonStyle,
        isLoading = isLoading,
        enabled = !buttonDisabled,
        onClick = { onClick() },
    )
}
