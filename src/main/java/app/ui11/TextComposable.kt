package app.ui11

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text of the design system ([AppText]) in [style] and [color], cut to [maxLines] lines. */
@Composable
fun TextComposable(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    AppText(modifier = modifier, text = text, style = style, color = color, maxLines = maxLines)
}
