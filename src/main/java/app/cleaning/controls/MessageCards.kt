/*
 * Renders a message card as one padded row: the state's resource icon followed by its text.
 */
package app.cleaning.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cards.MessageCardState

/** Message cards of the cleaning screen. */
object MessageCards {
    /** A card with the [state]'s icon and text. */
    @Composable
    fun MessageCard(modifier: Modifier, state: MessageCardState) {
        Row(modifier.padding(vertical = 12.dp)) {
            // A null description keeps the icon silent for screen readers, leaving the text to
            // carry the message.
            Icon(painterResource(state.iconRes), contentDescription = null, Modifier.padding(end = 12.dp))
            Text(state.text)
        }
    }
}
