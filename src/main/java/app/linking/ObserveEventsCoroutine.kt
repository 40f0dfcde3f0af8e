/*
 * Coroutine body that sends the store's events to navigation until the scope is cancelled or the
 * flow ends.
 */
package app.linking

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import kotlinx.coroutines.CoroutineScope
import app.effects.AppEvent
import kotlinx.coroutines.flow.filterIsInstance

class ObserveEventsCoroutine(val viewModel: ActionViewModel, val navController: NavController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only AppEvents pass, and variant 0 acts only on voice-control events.
        viewModel.dispatcher.events.filterIsInstance<AppEvent>().collect(
            NavigationEventHandler(navController, 0)
        )

    }
}
