package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.ListItemsLambda
import app.ui11.composeInline
import setup.WifiListItem

/** The Wi-Fi networks as a list (app.feed.nav.ScreenLambda kind 0 draws it in this form). */
object ListScreens {
    /** One row per network, its name; a tap hands the name to [onSelect]. */
    @JvmStatic
    fun ItemList(changed: Int, onSelect: (String) -> Unit, modifier: Modifier, items: List<WifiListItem>, composer: Composer) =
        composeInline(composer, changed) {
            Column(modifier) { ListItemsLambda(items, onSelect) }
        }
}
