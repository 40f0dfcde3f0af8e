/*
 * Handles GetOcpProvisioningStatus: asks the ApplianceService from the recipe flow handler for the
 * status of applianceId, converts the result with toErrorType and emits
 * GetOcpProvisioningStatusDone with the same applianceIdentifier and requestDetails.
 */
package app.appliance34

import app.appliance.ApplianceService
import app.recipes2.RecipeFlowHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.getOcpProvisioningStatusFlow(
    recipeFlow: RecipeFlowHandler,
    action: Action2
) {
    val recipeDetails: ApplianceService = RecipeFlowHandler.getRecipeDetails(recipeFlow)
    // The cast throws if another action type is routed here.
    val getProvisioningStatusAction = action as GetOcpProvisioningStatus
    recipeDetails.getOcpProvisioningStatus(getProvisioningStatusAction.applianceId).also {
        emit(
            GetOcpProvisioningStatusDone(
                    getProvisioningStatusAction.applianceIdentifier,
                    it.toErrorType(),
                    getProvisioningStatusAction.requestDetails
            )
        )
    }
}
