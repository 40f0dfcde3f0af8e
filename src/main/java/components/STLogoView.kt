package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** A line of page text in the type style [headerMode], in [colour] (the style's own colour when unspecified). */
@Composable
fun STLogoView(
    modifier: Modifier = Modifier,
    text: String,
    headerMode: TextStyle,
    colour: Color = Color.Unspecified,
) {
    Text(text = text, modifier = modifier, color = colour, style = headerMode)
}
