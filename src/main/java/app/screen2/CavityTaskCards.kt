package app.screen2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.task.TaskItem
import app.ui11.TaskCard as TaskCardContent

/**
 * The task card of the cavity list in the form LazyCavityItemContent calls it
 * (`ScreenComposables2.TaskCard(modifier, item, onNavigate, onDismiss)`): app.ui11's TaskCard, whose
 * click asks for the task's edit route ("manageTaskViewRoute/{taskId}") and whose switch hands on
 * the new enabled state.
 */
object CavityTaskCards {
    @Composable
    fun TaskCard(
        modifier: Modifier,
        item: TaskItem,
        onNavigate: (String) -> Unit,
        onDismiss: (Boolean) -> Unit,
    ) {
        TaskCardContent(
            modifier,
            item,
            { task -> onNavigate("manageTaskViewRoute/" + task.taskId.orEmpty()) },
            onDismiss,
        )
    }
}

/** Navigates to [route] from [from] only while that screen is resumed, so a double tap navigates once. */
internal fun NavController.navigate(route: String, from: NavBackStackEntry) {
    if (from.lifecycle.currentState == Lifecycle.State.RESUMED) navigate(route)
}
