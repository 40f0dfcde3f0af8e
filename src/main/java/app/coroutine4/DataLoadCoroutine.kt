/*
 * Suspend function object meant to run as a coroutine body. When invoked, it collects the events
 * flow and passes each event to one ErrorStateHolder built from the repository, focus manager, nav
 * controller and both states.
 */
package app.coroutine4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import app.data.HouseholdRepository
import app.events.ErrorStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects the screen events and handles them. */
class DataLoadCoroutine(
    val events: Flow<*>,
    val repository: HouseholdRepository,
    val focusManager: FocusManager,
    val navController: NavHostController,
    val loadingState: MutableState<*>,
    val errorState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One holder receives every event in order; collect suspends here until the flow ends or
        // the coroutine is cancelled.
        events.collect(
            ErrorStateHolder(repository, focusManager, navController, loadingState, errorState)
        )
    }
}
