/*
 * Draws a section header as Material titleMedium text in the given colour, with one branch per
 * HeaderStyle.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A section's header [text] in [style], in [color]. */
@Composable
fun SectionHeader(style: HeaderStyle, text: String, color: Color = Color.Unspecified) {
    when (style) {
        // The default Color.Unspecified leaves Text to take its colour from the style or the
        // surrounding content colour.
        HeaderStyle.INLINE -> Text(text = text, style = MaterialTheme.typography.titleMedium, color = color)
    }
}
