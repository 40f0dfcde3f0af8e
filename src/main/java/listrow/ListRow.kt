/*
 * Draws one tappable list row: headline text filling the row, an optional radio button at its end,
 * and an optional divider below.
 */
package listrow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listitem.RadioTrailing
import listitem.TextContent

/** A list row: its [headline], the [trailing] radio button, a divider under it when [showDivider]; a tap runs [onClick]. */
@Composable
fun ListRow(headline: TextContent, trailing: RadioTrailing? = null, showDivider: Boolean = false, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(headline.text, Modifier.weight(1f))
            // The radio button runs the same onClick as the row, so tapping either one acts alike;
            // with a null trailing no button is drawn.
            if (trailing != null) RadioButton(selected = trailing.selected, onClick = onClick)
        }
        // The divider sits outside the clickable row, so it is neither padded nor part of the tap
        // area.
        if (showDivider) HorizontalDivider()
    }
}
