package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/** The save button of the tank label screen: [components.AppButton] with [text] in [style], busy while [isLoading]. */
@Composable
fun TankLabelButton(
    modifier: Modifier = Modifier,
    text: String,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = text, style = style, enabled = enabled, isLoading = isLoading, onClick = onClick)
}
