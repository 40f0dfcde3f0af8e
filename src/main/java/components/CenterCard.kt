/*
 * Draws one selectable option as a Material card whose whole surface takes the click, with a 48 dp
 * image, the title and the description stacked and centred. Selection only changes the border, so
 * the caller keeps track of which card is selected and passes it in through isSelected.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A card with an icon, a title and a description centred in it; a selected card has a border. */
@Composable
fun CenterCard(
    modifier: Modifier = Modifier,
    modeIcon: Int,
    title: String,
    description: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // Unselected cards pass a null border, so only the selected one gets the 2 dp stroke in the
    // theme's primary colour.
    Card(
        onClick = onClick,
        modifier = modifier,
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        // Filling the width and centring horizontally keeps all three items on the card's centre
        // line, 8 dp apart inside a 16 dp inset.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // modeIcon must be a drawable id that painterResource can load.
            Image(painter = painterResource(modeIcon), contentDescription = null, modifier = Modifier.size(48.dp))
            Text(text = title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            Text(text = description, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    }
}
