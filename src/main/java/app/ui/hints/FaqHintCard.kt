/*
 * Lays out a dismissible FAQ hint card: a title row ending in a close icon, the body, then a text
 * button, 8 dp apart inside 16 dp padding.
 */
package app.ui.hints

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A hint card pointing to the FAQ: [title], [body], a button ([buttonText], [onButtonClick]) and a close icon ([onDismiss]). */
@Composable
fun FaqHintCard(
    modifier: Modifier,
    title: String,
    body: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so a width the caller has already set
    // takes precedence.
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                // Weight 1 gives the title all of the row's remaining width, which pushes the
                // close icon to the end; a long title wraps instead of covering it.
                Text(text = title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
            Text(text = body, style = MaterialTheme.typography.bodyMedium)
            // Only this button runs onButtonClick; the card itself takes no taps.
            TextButton(onClick = onButtonClick) { Text(buttonText) }
        }
    }
}
