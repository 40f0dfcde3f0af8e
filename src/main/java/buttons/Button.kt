package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton

/**
 * The design system's button with the label [title], drawn in the colours of [size] (the style the
 * caller passes under that name: filled for EMPHASIS, light for SUBTLE, none for GHOST); it draws
 * [AppButton].
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    title: String,
    size: ButtonStyle = ButtonStyle.EMPHASIS,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = title, style = size, onClick = onClick)
}
