package app.ui.actions

import androidx.navigation.NavHostController
import app.uievent.NavigateTo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the screen events of a screen's event flow to its navigation (kind 1): a route goes to
 * that destination, a pending NavigateTo to its destination; other events are left to the screen.
 */
class ActionSender(
    private val navController: NavHostController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is String -> if (value.isNotEmpty()) navController.navigate(value)
            is NavigateTo -> if (value.needsProcessing && value.destination.isNotEmpty()) navController.navigate(value.destination)
        }
    }
}
