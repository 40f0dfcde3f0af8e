package app.feed10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.routine.RoutinesUiState
import app.appliance.ui3.routineActionSelection
import app.screens2.ApplianceSelection
import app.websocket.ApplianceListState

/**
 * The appliance choice of a routine's new action (routineSelectApplianceRoute, app/screens2/ApplianceScreens4.kt's
 * TasksScreen): the account's [appliances]; choosing one hands it to the tree's routine picker callback
 * (app.appliance.ui3.ApplianceSelectAction, CreateAction: SetOrCreateModifiableAction, then the routine action's
 * detail screen, actionDetailRoutineViewRoute). The task picker is app.screens2.TaskAppliancePicker.
 */
class ScreenContentLambda(
    val routinesState: RoutinesUiState,
    val appliances: ApplianceListState,
    val navController: NavController,
    val viewModel: ActionViewModel,
) : Function2<Composer, Int, Unit> {
    // Its builder hands it on as a composable lambda object (the compiled form that app.screens2.drawContent
    // invokes), so the class is that form: a composable body invoked in the caller's composition.
    private val content: @Composable () -> Unit = {
        val select = routineActionSelection(appliances, navController, viewModel)
        ApplianceSelection(appliances.appliances.orEmpty(), emptyList()) { appliance -> select(appliance.id) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
