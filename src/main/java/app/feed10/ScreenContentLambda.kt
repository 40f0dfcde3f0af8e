package app.feed10

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.routine.RoutinesUiState
import app.screens2.ApplianceSelection
import app.screens2.selectAppliance
import app.websocket.ApplianceListState

/**
 * The appliance choice of a new task: the account's [appliances]; choosing one selects it in the
 * store ([viewModel]) and opens the add-task screen.
 */
class ScreenContentLambda(
    val routinesState: RoutinesUiState,
    val appliances: ApplianceListState,
    val navController: NavController,
    val viewModel: ActionViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ApplianceSelection(appliances.appliances.orEmpty(), emptyList()) { appliance ->
            viewModel.selectAppliance(null, appliance.id)
            navController.navigate("addTaskViewRoute")
        }
    }
}
