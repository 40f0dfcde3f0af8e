/*
 * Routes a click on a set of appliances, with kind choosing the flow. For kind 0, exactly one
 * appliance goes straight to food program selection or to the add-task view, depending on its
 * type. An empty list or several appliances open appliance selection instead. Any non-zero kind
 * hands the whole list to navigateToTask.
 */
package app.screen2

import android.net.Uri
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import androidx.navigation.NavController
import app.screens2.emitApplianceSelected
import app.screens2.navigateToTask
import app.screens2.supportsFoodPrograms
import navigation.navigateTo

/**
 * Click action over a list of appliances. Kind 0 starts the add-task flow
 * (appliance selection, food program selection or the add-task view);
 * every other kind goes through [navigateToTask].
 */
class ApplianceRouteAction(
    val appliances: List<Appliance>,
    val navController: NavController,
    val viewModel: ActionViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // hasMultiple is false and appliance is non-null together only when the list holds
                // exactly one appliance.
                val hasMultiple = appliances.size > 1
                val appliance = appliances.firstOrNull()
                var supportsFoodProgram = false
                // An appliance whose type is null is treated as not supporting food programs.
                if (!hasMultiple && appliance != null) {
                    val type = appliance.type
                    if (type != null && type.supportsFoodPrograms()) {
                        supportsFoodProgram = true
                    }
                }
                // Both single-appliance paths emit the selection to the view model before
                // navigating, so the next screen can read it.
                if (!hasMultiple && appliance != null) {
                    if (supportsFoodProgram) {
                        emitApplianceSelected(viewModel, null, appliance.id)
                        val applianceId = appliance.id
                        // The appliance id is added as a query parameter through Uri.Builder, so
                        // the builder encodes it into the route string.
                        val route = Uri.Builder().path("select_food_program_for_task_view_route")
                            .appendQueryParameter("applianceId", applianceId).build().toString()
                        navController.navigateTo(route)
                    } else {
                        emitApplianceSelected(viewModel, null, appliance.id)
                        navController.navigateTo("addTaskViewRoute")
                    }
                } else {
                    navController.navigateTo("selectApplianceRoute")
                }
            }
            else -> navigateToTask(appliances, navController as androidx.navigation.NavHostController, viewModel)
        }
    }
}
