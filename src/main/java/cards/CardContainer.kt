/*
 * Lays out an EmptyCard's optional parts in a padded column inside a full-width card: icon and
 * title side by side, then the description, then a button only when a button title exists.
 */
package cards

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
import app.di.lambdas.EmptyCard

/** A card drawn from [data]: its icon, title and description, and its button, which calls [EmptyCard.onRetry]. */
@Composable
fun CardContainer(modifier: Modifier = Modifier, data: EmptyCard) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The icon has no content description, so screen readers treat it as decorative.
                data.icon?.let { Image(painter = painterResource(it), contentDescription = null) }
                data.title?.let { Text(text = it, style = MaterialTheme.typography.titleMedium) }
            }
            // Each part is drawn only when non-null; with all of them null the card is just its 16
            // dp padding.
            data.description?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
            // The button is disabled while buttonIsLoading is true, so taps do not reach onRetry
            // during a load.
            data.buttonTitle?.let { title ->
                TextButton(onClick = data.onRetry, enabled = !data.buttonIsLoading) { Text(title) }
            }
        }
    }
}
