package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.snackbar.SnackbarController
import events.HomeNavigationEvent
import kotlinx.coroutines.flow.Flow

/**
 * The home's effects: each effect of the app store that is a navigation request moves
 * [navController] as it asks, while the nav host is shown.
 */
@Composable
fun HomeEffects(
    navController: NavController,
    viewModel: ActionViewModel,
    snackbarController: SnackbarController,
    analyticsService: TrackingDispatcher,
) {
    LaunchedEffect(viewModel, navController) {
        viewModel.store.effects.collect { effect ->
            if (effect is HomeNavigationEvent) effect.handle(navController)
        }
    }
}

/**
 * Hands each of [events] (when given) to [onEvent], or, when it is a navigation request and no
 * handler is given, lets it move [navController].
 */
@Composable
fun NavigationEffects(
    navController: NavController,
    events: Flow<*>?,
    onEvent: ((Any?) -> Unit)?,
) {
    if (events == null) return
    LaunchedEffect(events, navController) {
        events.collect { event ->
            when {
                onEvent != null -> onEvent(event)
                event is HomeNavigationEvent -> event.handle(navController)
            }
        }
    }
}
