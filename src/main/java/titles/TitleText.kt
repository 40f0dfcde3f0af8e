package titles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import topbar.TitleStyle

/** A title [text] (none drawn as empty) in [color], set in the type size that its [style] gives. */
@Composable
fun TitleText(style: TitleStyle, text: String?, color: Color, modifier: Modifier = Modifier) {
    val textStyle = when (style) {
        TitleStyle.SCREEN, TitleStyle.LARGE -> MaterialTheme.typography.headlineSmall
        TitleStyle.INLINE -> MaterialTheme.typography.titleMedium
        TitleStyle.CENTRED -> MaterialTheme.typography.titleLarge
    }
    Text(text = text ?: "", modifier = modifier, color = color, style = textStyle)
}
