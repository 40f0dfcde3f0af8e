/*
 * Shows one piece of text through Material 3 Text, with style and color required and the modifier
 * optional.
 */
package app.screens2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A text view: [text] in [style] and [color]. */
@Composable
fun TextViewComposable(
    text: String,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Material 3 Text uses the color argument over the style's own color, unless the argument is
    // Color.Unspecified.
    Text(text = text, modifier = modifier, style = style, color = color)
}
