package app.about

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The first item of the tasks' empty-state list (EmptyStateListContent, any other variant): the
 * logo animation that SignInLogoItem shows for any kind but 0, the animation that the tasks
 * empty state (app.screens2.TasksEmptyState) plays too.
 */
object TasksListLeadingItem {
    val content: @Composable LazyItemScope.() -> Unit = {
        with(SignInLogoItem.LOGO_FOR_SIGN_IN_OTHER) { Content() }
    }
}
