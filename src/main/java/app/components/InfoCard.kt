/*
 * Holds two InfoCard overloads that take different data types, one from app.cards and one from
 * app.infocard, and callers pick one by the type they pass. Both draw a full-width Material card
 * holding a padded column with 8 dp between its children. The first shows an optional icon beside
 * text and an optional button. The second shows an optional title, a body and a list of bullet
 * rows.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cards.InfoCardData

/** An information card: the icon and text of [data], and its button when it has one. */
@Composable
fun InfoCard(modifier: Modifier = Modifier, data: InfoCardData) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A null icon skips the image, leaving the text alone at the row's start.
                data.icon?.let { Image(painter = painterResource(it), contentDescription = null) }
                Text(text = data.text, style = MaterialTheme.typography.bodyMedium)
            }
            // Both values are copied into locals so that the null checks smart-cast them. The
            // button appears only when the text and the handler are both set; for example, a text
            // with a null handler shows no button.
            val buttonText = data.buttonText
            val onClick = data.onButtonClick
            if (buttonText != null && onClick != null) {
                TextButton(onClick = onClick) { Text(buttonText) }
            }
        }
    }
}

/**
 * An information card with bullets: the title and body of [data] over its bullet rows (icon and
 * text); [contentModifier] lays out the card's inside.
 */
@Composable
fun InfoCard(modifier: Modifier = Modifier, contentModifier: Modifier = Modifier, data: app.infocard.InfoCardData) {
    Card(modifier = modifier.fillMaxWidth()) {
        // Only vertical padding is added here, so any horizontal inset has to come from
        // contentModifier.
        Column(modifier = contentModifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            data.title?.let { Text(text = it, style = MaterialTheme.typography.titleMedium) }
            Text(text = data.body, style = MaterialTheme.typography.bodyMedium)
            // An empty bullet list adds nothing below the body. Unlike the icon in the first
            // overload, each bullet image passes its own contentDescription.
            data.bullets.forEach { bullet ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // bullet.token.iconRes must be a drawable resource id for painterResource.
                    Image(painter = painterResource(bullet.token.iconRes), contentDescription = bullet.contentDescription)
                    Text(text = bullet.text, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
