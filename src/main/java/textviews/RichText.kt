/*
 * Lays out one horizontal line of segments, where each segment gives an optional 16 dp icon
 * followed by its text, all vertically centred.
 */
package textviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import richtext.IconTextSegment

/** A line made of [segments], each an optional icon and its text, in [style] and [color]. */
@Composable
fun RichText(
    segments: List<IconTextSegment>,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts 4 dp between every child, so an icon sits as far from its own text as one
    // segment sits from the next.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty list draws an empty Row; an icon with no tint of its own takes the line's
        // color.
        segments.forEach { segment ->
            segment.icon?.let { icon ->
                Icon(
                    painter = painterResource(icon.id),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = icon.tint ?: color,
                )
            }
            // The text is drawn whether or not the segment has an icon.
            Text(text = segment.text, style = style, color = color)
        }
    }
}
