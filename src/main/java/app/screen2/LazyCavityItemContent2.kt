package app.screen2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.ui11.composeInline
import listconfig.ListConfig
import search.SearchListModel

/**
 * A row of a search list, in the shape in which ActionHandler builds it (beside the composable
 * [LazyCavityItemContent] of another shape): the item at the row's index of
 * [items]. A composable lambda of the item scope and the index.
 */
class LazyCavityItemContent2(
    private val items: List<*>,
    private val model: SearchListModel,
    private val config: ListConfig,
    private val navController: NavController,
    private val viewModel: ActionViewModel,
    private val entry: NavBackStackEntry,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items.getOrNull(index as Int)
        composeInline(composer as Composer, 0) {
            Text(item?.toString().orEmpty(), modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
        return Unit
    }
}
