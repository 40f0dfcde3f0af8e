package app.feed.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.components.StyledText
import app.connectivity2.ResourceStrings
import app.feed12.FeedItem
import theme.AppTheme

/**
 * The feed's empty state in its compiled form: the text of [key], centred under the section's
 * header.
 */
fun EmptyState(key: TextKey, composer: Composer, changed: Int) {
    StyledText(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp), ResourceStrings.getString(key), 3,
        AppTheme.typography.bodyStyle(), AppTheme.colors.secondaryText, 0, 0, 0, false, null, false, null,
        composer, 0, 0, 0b111111100000,
    )
}

/**
 * The feed's entries of one row in their compiled form: the feed item [feedItem] as its card
 * (app.ui10's FeedItemContent), whose taps go to [onClick].
 */
fun FeedItemList(feedItem: FeedItem, onClick: (Any?) -> Unit, composer: Composer, changed: Int) {
    FeedComponentBridges.feedItemCard(feedItem, onClick, composer, changed)
}
