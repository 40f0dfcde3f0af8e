package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText

/**
 * [text] with its markdown links (`[label](url)`) shown as links that open their address
 * (AppText's markup), in [style] and [color].
 */
@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color = Color.Unspecified,
) {
    AppText(modifier = modifier, text = text, style = style, color = color)
}
