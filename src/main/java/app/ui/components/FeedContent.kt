/*
 * Builds one feed card's body as a column of four text lines, all read from the item's details.
 * Only the title uses the textPrimary colour; the header, description and relative time share
 * onSurface. The lines sit 4dp, 4dp and 8dp below the line before them, inside 16dp of padding on
 * every side.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed12.FeedItem
import theme.AppTheme

/** A feed item's card body: its header, title, description and how long ago it came. */
@Composable
fun FeedContent(feedItem: FeedItem) {
    // details is read once, so all four lines come from the same object.
    val details = feedItem.details
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = details.cardHeaderText, color = AppTheme.colors.onSurface)
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = details.cardTitle,
            color = AppTheme.colors.textPrimary,
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = details.cardDescription,
            color = AppTheme.colors.onSurface,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = details.cardRelativeTimeAbbreviated,
            color = AppTheme.colors.onSurface,
        )
    }
}
