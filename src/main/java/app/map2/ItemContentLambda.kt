/*
 * Renders one lazy-list row. The section at the row's index supplies a title for a tile, and the
 * tile's click runs a ClickAction that holds that section and the shared screen states. The click
 * action is kept in the composition and rebuilt only when its keyed inputs change. The whole row
 * is skipped when the caller reports nothing changed.
 */
package app.map2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.listitem.ItemTitle
import app.actions2.ActionViewModel
import app.events.EventDay
import app.ui10.ManualList.renderTile

class ItemContentLambda(
    val sections: List<EventDay>,
    val items: List<*>,
    val selectionState: MutableState<EventDay?>,
    val focusManager: FocusManager,
    val actions: ActionViewModel,
    val hoverState: MutableState<EventDay?>,
    val expandedState: MutableState<EventDay?>,
    val indexState: MutableIntState,
    val dismissState: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 1–3 of changed describe the item scope. When they are zero the composer is asked,
        // which gives 4 for changed or 2 for unchanged.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(item)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyIndex = if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        // The value 0x92 (2|16|128) means both slots report unchanged and the lowest bit is clear.
        // Only then, and only while the composer is skipping, is the row left as it was.
        if ((dirtyIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // sections[index] throws if sections is shorter than the list the index comes from.
            // The divider test below uses items, not sections.
            val section = sections[index]
            composer.startReplaceGroup(986863375)
            val title = section.details?.title ?: ""
            val tileParams = ItemTitle(title)
            // Every row except the last one shows a divider.
            val isNotLastItem = index != items.lastIndex
            composer.startReplaceGroup(1832957305)
            // hoverState, expandedState, indexState and dismissState are not keys here, so a new
            // instance of any of them alone does not rebuild the callback.
            val invalid = composer.changedInstance(section) or
                composer.changed(selectionState) or
                composer.changedInstance(focusManager) or
                composer.changedInstance(actions)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = ClickAction(
                    section,
                    focusManager,
                    actions,
                    hoverState,
                    expandedState,
                    indexState,
                    dismissState,
                    selectionState,
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            renderTile(
                null,
                false,
                null,
                tileParams,
                null,
                null,
                null,
                null,
                null,
                null,
                isNotLastItem,
                null,
                onClick as () -> Unit,
                composer,
                0,
                0,
                3063,
            )
            composer.endReplaceGroup()
        }
    }
}
