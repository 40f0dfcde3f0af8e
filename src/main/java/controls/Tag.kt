/*
 * Draws a tag as one text whose modifier chain clips to the small corner shape, then fills with
 * the style's colour, then pads. Clipping first gives the fill rounded corners, and padding last
 * puts the 8 by 2 dp inset inside the fill.
 */
package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.tagstyle.TagBackground
import theme.AppTheme

/**
 * The design system's tag: a short [text] on a small rounded background in [style] (highlighted
 * or neutral; none without a style).
 */
@Composable
fun Tag(modifier: Modifier = Modifier, style: TagBackground?, text: String) {
    // With a null style the fill is transparent, so only the padded text shows.
    val background = when (style) {
        TagBackground.Highlighted -> AppTheme.colors.highlightBackground
        TagBackground.Neutral -> AppTheme.colors.cardBackground
        null -> Color.Transparent
    }
    Text(
        text = text,
        modifier = modifier
            .clip(RoundedCornerShape(AppTheme.shapes.cornerSmall))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = AppTheme.typography.body,
    )
}
