package app.commands

import androidx.compose.runtime.Composer
import androidx.navigation.NavController as Navigator
import app.listitem.ItemTitle
import app.listitem.RadioControl
import app.navigation9.composeInto
import app.ui10.renderTile
import core.ScreenController
import input.NameInputState
import kotlinx.coroutines.CoroutineScope
import store.Store
import zone.Zone

/**
 * The content of a zone list's section (ZoneListItemLambda; [kind] is the variant that builds it):
 * one row per zone of [items], by its name, the current [zone] chosen. While [canEdit], tapping a
 * row chooses that zone through [onZoneSelected].
 */
class ZoneSectionContent(
    val items: List<*>,
    val zone: Zone,
    val canEdit: Boolean,
    val screenController: ScreenController,
    val store: Store,
    val scope: CoroutineScope,
    val nameInput: NameInputState,
    val navigator: Navigator,
    val onZoneSelected: (Any?) -> Any?,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        composeInto(composer, changed) {
            items.forEachIndexed { index, item ->
                val choose = { if (canEdit) onZoneSelected(item) }
                renderTile(
                    title = ItemTitle((item as? Zone)?.name ?: item.toString()),
                    clickable = canEdit,
                    trailingControl = RadioControl(item == zone) { choose() },
                    showDivider = index < items.lastIndex,
                    onClick = { choose() },
                )
            }
        }
    }
}
