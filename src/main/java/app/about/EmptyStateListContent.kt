/*
 * Emits the items of an empty feed or tasks list: a leading item first, then the empty-state item
 * built from the same actions. As a Function1 over LazyListScope, it can be passed as a LazyColumn
 * content lambda.
 */
package app.about

import androidx.compose.foundation.lazy.LazyListScope
import app.connectivity2.LabelResolver

class EmptyStateListContent(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val resources: LabelResolver,
    private val variant: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Only 0 gives the feed pair. Every other value gives the tasks pair, whose inner item is
        // always built with variant 1.
        when (variant) {
            0 -> {
                lazyListScope.item(content = FeedListLeadingItem.content)
                lazyListScope.item {
                    EmptyStateItem(primaryAction, secondaryAction, resources, 0)(this)
                }
            }

            else -> {
                lazyListScope.item(content = TasksListLeadingItem.content)
                lazyListScope.item {
                    EmptyStateItem(primaryAction, secondaryAction, resources, 1)(this)
                }
            }
        }
    }

}
