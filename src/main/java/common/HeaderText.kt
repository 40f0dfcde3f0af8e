/*
 * Draws a screen header: the text as a start-aligned small headline over an optional body-style
 * subtitle.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** A screen's header: its [text] as a headline, with an optional [subtitle] below. */
@Composable
fun HeaderText(text: String, subtitle: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = text, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        // A null subtitle adds no second Text, so the column holds only the headline.
        if (subtitle != null) {
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
