/*
 * Draws the favorite rows of an appliance as one lazy list item when showList is set, and nothing
 * otherwise. It copies the current index from the ListItemSpec held in listState into
 * selectedIndex during composition. It then passes that index, the spec's items and three
 * remembered callbacks to RecyclerRows.render. Each callback is cached in its own replace group
 * and rebuilt only when favoriteEditViewModel changes.
 */
package app.appliance.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import appliance.ApplianceItemData
import callbacks.BoundAction
import favoriteactions.FavoriteCallback
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import screens.RecyclerRows

/** List item with the favorite rows; shown only when [showList] is set. */
class ApplianceListItemLambda(
    val showList: Boolean,
    val appliance: ApplianceItemData,
    val controlsDisabled: Boolean,
    val favoriteEditViewModel: FavoriteEditViewModel,
    val listState: MutableState<*>,
    val selectedIndex: MutableIntState,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        o1 as LazyItemScope
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // With changed = 16 and a skipping composer the whole item is skipped, even when showList
        // is set; a mask such as 0 falls through to the showList check.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (showList) {
            val listState = this.listState
            val index = (listState.value as ListItemSpec).index()
            val selectedIndex = this.selectedIndex
            // selectedIndex is shared with the caller, so this write makes the spec's index
            // visible outside this item; selected below reads it back.
            selectedIndex.intValue = index
            val items = (listState.value as ListItemSpec).items()
            val selected = selectedIndex.intValue
            // Rows are editable only while the appliance is idle and controls are enabled
            val enabled = !appliance.statusModel().runState().isRunning() && !controlsDisabled
            composer.startReplaceGroup(-683902572)
            val viewModel = this.favoriteEditViewModel
            val viewModelChanged = composer.changed(viewModel)
            var firstCallback = composer.rememberedValue()
            val empty = Composer.Empty
            // The empty marker read once above serves all three groups, since each group still
            // checks its own slot against it.
            if (viewModelChanged || firstCallback === empty) {
                firstCallback = FavoriteCallback(viewModel, 7)
                composer.updateRememberedValue(firstCallback)
            }
            val onFirst = firstCallback as Function0<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-683899453)
            val viewModelChangedAgain = composer.changed(viewModel)
            var secondCallback = composer.rememberedValue()
            if (viewModelChangedAgain || secondCallback === empty) {
                secondCallback = FavoriteCallback(viewModel, 8)
                composer.updateRememberedValue(secondCallback)
            }
            val onSecond = secondCallback as Function0<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-683894819)
            val viewModelChangedThird = composer.changed(viewModel)
            var selectCallback = composer.rememberedValue()
            if (viewModelChangedThird || selectCallback === empty) {
                // The select callback binds both the view model and selectedIndex, but like the
                // other two it is keyed only on the view model.
                selectCallback = BoundAction(24, viewModel, selectedIndex)
                composer.updateRememberedValue(selectCallback)
            }
            val onSelect = selectCallback as Function1<Any?, Any?>
            composer.endReplaceGroup()
            RecyclerRows.render(items, enabled, false, selected, null, onFirst, onSecond, onSelect, false, composer, 0, 276)
        }
        return Unit
    }
}
