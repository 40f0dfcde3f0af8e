package app.coroutine4

import androidx.navigation.NavHostController
import app.ui.actions.ActionSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the screen events and passes them to the navigation handler. */
class ScheduleCoroutine(
    val events: Flow<*>,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until the flow completes or the scope is cancelled; one ActionSender handles every
        // event.
        events.collect(ActionSender(navController, 1))
    }
}
