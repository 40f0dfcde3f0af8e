/*
 * Draws a screen's title as full-width headline-small text, padded 16dp at the sides and 8dp above
 * and below, and marked as a heading for accessibility.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A screen's title, as a heading at the top of its content. */
@Composable
fun ScreenTitle(title: String, modifier: Modifier = Modifier) {
    // fillMaxWidth comes before padding, so the padding sits inside the full width. The heading
    // semantics let screen readers jump to this title.
    Text(
        text = title,
        style = MaterialTheme.typography.headlineSmall,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).semantics { heading() },
    )
}
