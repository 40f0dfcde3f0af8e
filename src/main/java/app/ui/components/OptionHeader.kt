/*
 * Draws a full-width section title in titleSmall that screen readers treat as a heading.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The header [text] over a group of options. */
@Composable
fun OptionHeader(text: String, modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the 16dp and 8dp insets fall inside the full width.
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).semantics { heading() },
    )
}
