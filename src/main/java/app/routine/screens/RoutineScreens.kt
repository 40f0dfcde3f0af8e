package app.routine.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.linking.NavigateAction
import app.routine.RoutinesPage
import app.routine.RoutinesUiState
import app.routine.TimerConfig
import app.screens2.EmptyState
import app.screens2.RoutinesSheet

/** The routines card's parts, called with an explicit composer. */

/** The user's routines, as the routines sheet lists them. */
fun RoutineSection(routine: TimerConfig, navController: NavController, composer: Composer, changed: Int) =
    compose(composer, changed) {
        RoutinesSheet(RoutinesUiState(RoutinesPage.ROUTINES_LIST, emptyList(), routine.routines), navController as NavHostController)
    }

/** The routines with the button that adds one (it opens the manage-routine screen on a new routine). */
fun RoutineActions(
    navController: NavController,
    viewModel: ActionViewModel,
    routine: TimerConfig,
    composer: Composer,
    changed: Int,
) = compose(composer, changed) {
    Column {
        RoutinesSheet(RoutinesUiState(RoutinesPage.ROUTINES_LIST, emptyList(), routine.routines), navController as NavHostController)
        EmptyState(true, NavigateAction(navController, viewModel, 11) as () -> Unit)
    }
}

/**
 * The routines card's call to action: add a routine when [isRoutines], else add an appliance; the
 * routines list's own empty state.
 */
fun RoutineActionButton(isRoutines: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    compose(composer, changed) {
        EmptyState(isRoutines, onClick)
    }

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}
