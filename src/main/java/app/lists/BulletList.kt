/*
 * Lays out the items as a column with one row per item, each row holding a bullet glyph followed
 * by the item's text.
 */
package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bullets.BulletItem

/** The [items] as a bulleted list, one point a row. */
@Composable
fun BulletList(modifier: Modifier = Modifier, items: List<BulletItem>) {
    // Rows are spaced 8 dp apart.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item ->
            Row {
                // The bullet uses the same bodyMedium style as the text so the two match in size,
                // with 8 dp padding separating them.
                Text("\u2022", modifier = Modifier.padding(end = 8.dp), style = MaterialTheme.typography.bodyMedium)
                Text(item.text, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
