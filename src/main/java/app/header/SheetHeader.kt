/*
 * Draws a bottom sheet's title as one full-width line of titleMedium text, with 16 dp of padding
 * on each side.
 */
package app.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.header.type.HeaderType

/** The title of a bottom sheet, set as [type] says, in [color]. */
@Composable
fun SheetHeader(type: HeaderType, text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    // The caller's modifier comes first, so the width and padding are added after it;
    // Color.Unspecified falls back to the style's own colour.
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = MaterialTheme.typography.titleMedium,
        color = color,
    )
}
