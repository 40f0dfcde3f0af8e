package app.ripple

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A text in the shape the FAQ list's section headers call it: [text] in [typography] and [color]
 * (the design system's text, app.ui11's StyledText).
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    typography: TextStyle,
) {
    app.ui11.StyledText(modifier = modifier, text = text, style = typography, color = color)
}
