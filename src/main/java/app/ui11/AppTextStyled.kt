package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * [AppText] as the screens call it with the style named `textStyle` (title and body texts of the
 * timer and ingredient panels): the same text, in [textStyle] and [color].
 */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
) {
    AppText(modifier = modifier, text = text, style = textStyle, color = color)
}
