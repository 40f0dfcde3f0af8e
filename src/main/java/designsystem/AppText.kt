package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The design system's text in the order of arguments the wheel picker gives it (modifier, text,
 * alignment, style, colour): the app's [app.ui11.AppText], aligned as asked.
 */
@Composable
fun AppText(
    modifier: Modifier,
    text: String,
    textAlign: TextAlign,
    style: TextStyle,
    color: Color,
) {
    app.ui11.AppText(modifier = modifier, text = text, style = style, color = color, textAlign = textAlign)
}
