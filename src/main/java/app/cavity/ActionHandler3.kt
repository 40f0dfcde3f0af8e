package app.cavity

import androidx.navigation.NavHostController
import app.care.actions.CareViewModel
import appliance.ApplianceItemData
import commands.CommandType

/**
 * ActionHandler in the shape that app.appliance.ui4.ApplianceCardLambda builds:
 * the action callback of a care appliance's settings section, bound to the care screen's
 * [viewModel], its [navController] and the [appliance]. Kind 22 sends a tapped command button's
 * command to the appliance through the view model.
 */
class ActionHandler3(
    val viewModel: CareViewModel,
    val navController: NavHostController,
    val appliance: ApplianceItemData,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(action: Any?): Any? {
        when (kind) {
            22 -> if (action is CommandType) viewModel.sendCommand(action)
        }
        return Unit
    }
}
