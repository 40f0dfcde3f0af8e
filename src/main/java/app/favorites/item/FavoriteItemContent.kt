/*
 * Draws one row of the favorites list in Compose from the list spec, the edit view model and a
 * rearrange flag. Tapping the row calls selectEvent with the favorite and whether it differs from
 * the currently selected one, so tapping the selected row passes false. In rearrange mode, arrow
 * buttons report one-step moves through onMove, leaving the reordering to the caller.
 */
package app.favorites.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec

/**
 * A row of the favorites list: the favorite's name; a tap selects it. While [enabled] (rearranging),
 * the row offers moving it up or down the list.
 */
class FavoriteItemContent(
    private val state: ListItemSpec,
    private val enabled: Boolean,
    private val viewModel: FavoriteEditViewModel,
) {
    /**
     * The index must be the item's position in state.items, because the arrow bounds are checked
     * against that list.
     */
    @Composable
    fun Content(index: Int, item: Favorite, onMove: (Int, Int) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.selectEvent(item, state.selectedFavorite != item) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name takes all the width the arrows leave free.
            Text(item.favoriteName, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            if (enabled) {
                // Disabled on the first row, so onMove never gets a target of -1.
                IconButton(onClick = { onMove(index, index - 1) }, enabled = index > 0) {
                    Icon(Icons.Filled.KeyboardArrowUp, null)
                }
                // On a list of three, the row at index 2 has this disabled; an empty list has a
                // lastIndex of -1.
                IconButton(onClick = { onMove(index, index + 1) }, enabled = index < state.items.lastIndex) {
                    Icon(Icons.Filled.KeyboardArrowDown, null)
                }
            }
        }
    }
}
