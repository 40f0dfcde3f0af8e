package app.ui11

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A text of the design system ([AppText]) in [style] and [color], aligned by [textAlign], cut to [maxLines] lines as [overflow] says. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    AppText(modifier = modifier, text = text, style = style, color = color, maxLines = maxLines, textAlign = textAlign, overflow = overflow)
}

/** A value's text, as [StyledText] draws it. */
@Composable
fun ValueText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    StyledText(modifier = modifier, text = text, style = style, color = color, textAlign = textAlign)
}
