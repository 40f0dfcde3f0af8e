package app.coroutine4

import androidx.navigation.NavController
import app.effects.AppEvent
import app.linking.NavigationEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the screen events and passes them to the navigation event handler. */
class RefreshCoroutine(
    val events: Flow<AppEvent>,
    val navController: NavController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow ends or the scope is cancelled; every event goes to one handler
        // built with this controller.
        events.collect(NavigationEventHandler(navController, 15))
    }
}
