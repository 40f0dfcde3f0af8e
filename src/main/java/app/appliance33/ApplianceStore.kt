/*
 * Reads appliances out of the state held by a FlowViewModel and hands an appliance back to it as
 * an update action through onAction.
 */
package app.appliance33

import app.viewmodel2.FlowViewModel
import app.recipe.update.RecipeUpdateStep
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.appliances.items
import app.core2.UpdateApplianceFromModel
import app.appliance33.phCoreState

class ApplianceStore(
    val repository: FlowViewModel,
    recipeUpdateStep: RecipeUpdateStep
) {

    fun findAppliancesByType(type: ApplianceType): List<ApplianceModel> {
        // A null item list gives an empty result, and items that are not ApplianceModel are
        // dropped before the type filter.
        val appliances = repository.state.items?.filterIsInstance<ApplianceModel>().orEmpty()
        return appliances.filter { it.type == type }
    }

    fun getCurrentAppliance(): ApplianceModel {
        return repository.state.phCoreState
    }

    /** The selected appliance: the current one. */
    fun getSelectedAppliance(): ApplianceModel? = getCurrentAppliance()

    fun sendCommand(appliance: ApplianceModel) {
        // The cast throws ClassCastException if the model is not also an Appliance.
        repository.onAction(UpdateApplianceFromModel(appliance as Appliance))
    }
}
