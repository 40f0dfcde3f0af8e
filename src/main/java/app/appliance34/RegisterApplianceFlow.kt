/*
 * Handles EnrollAndRegisterAppliance: sends its enroll request through the ApplianceService from
 * the recipe flow handler and emits EnrollAndRegisterDone with the response converted by
 * toErrorType.
 */
package app.appliance34

import app.appliance.ApplianceService
import app.recipes2.RecipeFlowHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.registerApplianceFlow(recipeFlow: RecipeFlowHandler, action: Action2) {
    val oCPEnrollApplianceRequest = (action as EnrollAndRegisterAppliance).enrollApplianceRequest
    RecipeFlowHandler.getRecipeDetails<ApplianceService>(recipeFlow).enrollAppliance(
        oCPEnrollApplianceRequest
    ).also {
        // The request's a value becomes the Done event's applianceIdentifier.
        emit(EnrollAndRegisterDone(
                (oCPEnrollApplianceRequest.a),
                it.toErrorType()
        ))
    }
}
