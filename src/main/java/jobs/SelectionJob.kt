package jobs

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import catalog.CatalogItem
import config.SelectionConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The work after a catalog item is picked (run in the screen's scope): the picked [item] goes
 * into [selected] and the picker closes ([open] set to false).
 */
class SelectionJob(
    private val selected: MutableState<*>,
    private val item: CatalogItem,
    private val config: SelectionConfig,
    private val labelResolver: LabelResolver,
    private val open: MutableState<*>,
    private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        (selected as MutableState<Any?>).value = item
        (open as MutableState<Any?>).value = false
        return Unit
    }
}
