/*
 * Draws a full-width Material 3 card holding the CardMessage's message as medium body text.
 */
package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.CardMessage

/** A card that shows the text of [model]. */
@Composable
fun EmptyCardContainer(model: CardMessage, modifier: Modifier = Modifier) {
    Card(modifier = modifier.fillMaxWidth()) {
        // The 16 dp padding is on the text inside the card, so the card's own edges stay where the
        // modifier puts them.
        Text(text = model.message, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp))
    }
}
