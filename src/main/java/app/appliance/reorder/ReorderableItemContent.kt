/*
 * Renders one favorite row in the reorderable list as a function object that is called with the
 * favorite, the drag flag, the item spec, the Composer and the change bits. Inside a replace group
 * it remembers a click handler, rebuilds it whenever the view model or favorite instance changes,
 * and passes it to FavoriteCard.
 */
package app.appliance.reorder

import androidx.compose.runtime.Composer
import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.ui10.FavoritesScreens.FavoriteCard
import app.ui4.ClickHandler
import drag.ItemSpec

class ReorderableItemContent(
    private val state: ListItemSpec,
    private val canReorder: Boolean,
    private val viewModel: FavoriteEditViewModel,
) : (Favorite, Boolean, ItemSpec, Composer, Int) -> Unit {
    override fun invoke(favorite: Favorite, isDragging: Boolean, reorderState: ItemSpec, composer: Composer, changed: Int) {
        // Dragging is offered only when the list holds two or more items, so a single-item list
        // gives false.
        val canDrag = state.list.size > 1
        composer.startReplaceGroup(-513594418)
        val invalid = composer.changedInstance(viewModel) or composer.changedInstance(favorite)
        var onClick = composer.rememberedValue()
        if (invalid || onClick == Composer.Empty) {
            onClick = ClickHandler(19, viewModel, favorite)
            composer.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = onClick as () -> Unit
        composer.endReplaceGroup()
        // The last argument regroups the bits of changed: it keeps the bits masked by 0xe, shifts
        // the 0x70 group right by 3 and shifts the 0xe000 group left by 9.
        FavoriteCard(
            favorite,
            reorderState,
            canDrag,
            canReorder,
            isDragging,
            clickAction,
            composer,
            (changed and 0xe) or ((changed shr 3) and 0x70) or ((changed shl 9) and 0xe000)
        )
    }
}
