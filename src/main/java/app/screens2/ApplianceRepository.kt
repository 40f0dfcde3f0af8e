package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import setup.WifiListItem

/** The Wi-Fi networks as a grid (app.feed.nav.ScreenLambda's last kind draws it in this form). */
object ApplianceRepository {
    /** Two columns of networks, their names; a tap hands the name to [onSelect]. */
    @JvmStatic
    fun ItemGrid(changed: Int, onSelect: (String) -> Unit, modifier: Modifier, items: List<WifiListItem>, composer: Composer) =
        composeInline(composer, changed) {
            LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = modifier) {
                items(items) { item ->
                    Text(item.ssid, modifier = Modifier.clickable { onSelect(item.ssid) }.padding(16.dp))
                }
            }
        }
}
