/*
 * Handles a GetProvisioningInfo action: fetches provisioning info from the ApplianceService
 * obtained through the recipe flow handler, then emits GetProvisioningInfoDone with the result
 * converted by toErrorType, which fetchOcpChallenge later consumes.
 */
package app.appliance34

import app.appliance.ApplianceService
import app.recipes2.RecipeFlowHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.enrollApplianceFlow(
    recipeFlow: RecipeFlowHandler,
    action: Action2
) {
    val recipeDetails: ApplianceService = RecipeFlowHandler.getRecipeDetails(recipeFlow)
    // The action must be a GetProvisioningInfo, otherwise this cast throws.
    val provisioningInfoAction = action as GetProvisioningInfo
    recipeDetails.getProvisioningInfo(provisioningInfoAction.pnc, provisioningInfoAction.elc, provisioningInfoAction.serialNumber, provisioningInfoAction.macAddress).also {
        emit(GetProvisioningInfoDone(
                provisioningInfoAction.applianceIdentifier,
                it.toErrorType()
        ))
    }
}
