package restart

import androidx.compose.runtime.Composer
import appliances.SteamMode
import app.home2.ItemList

/**
 * The recompose lambda of the home screen's item list, in the merged form its caller builds:
 * kind 3 draws app.home2.ItemList again with the same [items] (the only kind a caller builds).
 */
class ItemListRestarter(
    private val items: List<SteamMode>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            3 -> ItemList(items, composer, changed or 1)
            else -> Unit
        }
    }
}
