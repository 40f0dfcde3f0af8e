package app.settings4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.ui11.composeInline
import itemcontrol.ItemController

/**
 * A row of an item list, in the shape in which ActionHandler builds it (beside the
 * [ApplianceListItems] of another shape): the item at the row's index of
 * [items]; a tap hands the item to [onClick]. A composable lambda of the item scope and the index.
 */
class ApplianceListItems2(
    private val items: List<*>,
    private val selected: List<*>,
    private val viewModel: ActionViewModel,
    private val controller: ItemController,
    private val onClick: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items.getOrNull(index as Int)
        val click = onClick as (Any?) -> Any?
        composeInline(composer as Composer, 0) {
            Text(
                item?.toString().orEmpty(),
                modifier = Modifier.fillMaxWidth().clickable { click(item) }.padding(16.dp),
            )
        }
        return Unit
    }
}
