/*
 * Shows the empty-state block for one lazy list item. The variant picks one of two sets of title
 * and description texts, and both actions are passed through unchanged to AddApplianceLayout.
 */
package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.emptystate.AddApplianceLayout

class EmptyStateItem(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    resources: LabelResolver,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
    ) {
        // Only 0 selects the feed texts. Any other value, such as 1 or -1, falls to the tasks
        // no-appliance texts.
        when (variant) {
            0 -> {
                // Each text is looked up through ResourceStrings at composition time and paired
                // with its own tag, so the feed and tasks layouts can be told apart by tag.
                AddApplianceLayout(
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    title = ResourceStrings.getString2(Keys.keyOf("Feed_EmptyState_Header")),
                    titleTestTag = "FeedView title text",
                    description = ResourceStrings.getString2(Keys.keyOf("Feed_EmptyState_Body")),
                    descriptionTestTag = "FeedView description text",
                )
            }

            else -> {
                AddApplianceLayout(
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                    title = ResourceStrings.getString2(Keys.keyOf("Tasks_EmptyState_NoAppliance_Header")),
                    titleTestTag = "TasksView subtitle text",
                    description = ResourceStrings.getString2(Keys.keyOf("Tasks_EmptyState_NoAppliance_Body")),
                    descriptionTestTag = "TasksView body text",
                )
            }
        }
    }

}
