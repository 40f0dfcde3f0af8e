package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.feed12.FeedContent
import theme.AppTheme

/** [clip]ped to [shape]. */
fun Modifier.clipTo(shape: Shape): Modifier = clip(shape)

/**
 * The header of a feed item's page: when it was made ([item]'s readable relative time), its
 * [headline], and the lines of [contentList] under it.
 */
@Composable
fun FeedItemHeader(
    modifier: Modifier,
    headline: String,
    item: FeedContent,
    contentList: List<String>,
) {
    Column(modifier = modifier) {
        if (item.cardRelativeTimeReadable.isNotEmpty()) {
            Text(text = item.cardRelativeTimeReadable, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        }
        Text(text = headline, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        contentList.forEach { line ->
            Text(text = line, style = AppTheme.typography.body, color = AppTheme.colors.textPrimary)
        }
    }
}
