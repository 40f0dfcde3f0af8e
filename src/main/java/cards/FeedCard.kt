/*
 * Draws feed content in a full-width Material card with the default colours and shape, stacked in
 * a column padded by 16dp.
 */
package cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A card of the feed around [content]. */
@Composable
fun FeedCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The card takes Material's defaults, since no shape or colours are passed.
    Card(modifier.fillMaxWidth()) {
        // The ColumnScope lambda becomes the column's content directly.
        Column(Modifier.padding(16.dp), content = content)
    }
}
