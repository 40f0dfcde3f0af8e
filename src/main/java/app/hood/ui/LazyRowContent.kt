/*
 * Fills a lazy list scope, adding a leading entry only when listState.hasLeadingItem and then one
 * entry per element of items. Rows therefore sit one index later when the leading entry exists,
 * which SelectAndScrollCoroutine allows for when scrolling.
 */
package app.hood.ui

import app.hood.ui.ActionLambda
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.SwitchLambda
import app.config.ApplianceModuleDefinitions
import androidx.compose.runtime.internal.ComposableLambdaImpl

class LazyRowContent(
    val listState: ListState,
    val items: List<ListItem>,
    val onLeadingItemClick: () -> Any?,
    val selectOnTap: Boolean,
    val itemListViewModel: ItemListViewModel,
    val onItemTap: (Any?) -> Any?,
    val isCompact: Boolean,
    val isEnabled: Boolean,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val lazyRowScope = obj as LazyListScope
        if (listState.hasLeadingItem) {
            lazyRowScope.o(ComposableLambdaImpl(-55676264, true, ActionLambda(4, listState, onLeadingItemClick)))
        }
        val keySource = ApplianceModuleDefinitions(19)
        val list = items
        val size = list.size
        val keyLambda = SwitchLambda(1, keySource, list)
        val contentType = ItemContentType(0, list)
        val rowContent = ItemRowContent(list, selectOnTap, itemListViewModel, onItemTap, isCompact, isEnabled)
        // The count, key lambda and content-type lambda all use the same captured list, so they
        // agree on indices. The row content receives the view model, the tap callback and both
        // flags.
        lazyRowScope.p(size, keyLambda, contentType, ComposableLambdaImpl(-1091073711, true, rowContent))
        return Unit
    }
}
