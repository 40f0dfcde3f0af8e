/*
 * Draws a full-width, tappable list row with the Header's title and an optional chevron at the
 * end. The title takes all spare width, so the chevron always sits at the row's end.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tile.Header

/** A list tile showing its [header]'s title, with a chevron at its end when [hasChevron]; a tap runs [onClick]. */
@Composable
fun renderTile(
    header: Header,
    onClick: () -> Unit,
    hasChevron: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padded area also takes taps and shows the ripple.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(header.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // The chevron has no content description, so screen readers read only the title.
        if (hasChevron) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
    }
}
