/*
 * Draws one tappable line of text: the prefix in plain text, then the region name in a bold,
 * underlined span. The caller's text style and colour apply to the whole line.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

/** The region line of the landing screen: [prefix] then the [region] (underlined, the tap target), in [style] and [color]; a tap runs [onClick]. */
@Composable
fun RegionSelector(
    modifier: Modifier,
    prefix: String,
    region: String,
    style: TextStyle,
    color: Color,
    onClick: () -> Unit,
) {
    // The click modifier sits on the whole row, so tapping the prefix also runs onClick, not just
    // the underlined region.
    Row(modifier = modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                append(prefix)
                // Bold and underline are added on top of the caller's style, and only for the text
                // appended inside this block.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline)) {
                    append(region)
                }
            },
            style = style,
            color = color,
        )
    }
}
