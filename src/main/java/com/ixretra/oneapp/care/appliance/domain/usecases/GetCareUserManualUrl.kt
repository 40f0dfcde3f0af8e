/*
 * Fetches the user manual URL for an appliance's id in the current locale. A successful response
 * that carries data yields its url; any other response or exception becomes a Failure.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.connectivity2.AppContext
import app.flow12.PelrovoError
import app.flow12.FlowEventHandler
import flow.FlowResult
import app.recipe.update.RecipeUpdateStep
import app.recipe.update.RecipeUpdater

/**
 * Fetches the user manual URL for the specified care appliance
 * from the user manual service.
 */
class GetCareUserManualUrl(
    private val manualService: RecipeUpdateStep,
    context: AppContext
) : FlowEventHandler<ApplianceModel, FlowResult<String, PelrovoError>> {

    override suspend fun handleEvent(DispatchEvent: ApplianceModel): FlowResult<String, PelrovoError> {
        return try {
            // manualService is cast to RecipeUpdater here; if the cast throws, the exception is
            // caught below and becomes a Failure.
            val userManualResponse = (manualService as RecipeUpdater).fetchUserManual(AppContext.currentLocale(),
                DispatchEvent?.id)

            val manual = userManualResponse.data
            // The success flag alone is not enough: a successful response with null data still
            // fails.
            if (userManualResponse.success && manual != null) {
                FlowResult.Success(manual.url)
            } else {
                FlowResult.Failure(PelrovoError(message = "Failed to load user manual, ${userManualResponse.errorResponse}"))
            }
        } catch (e: Exception) {
            FlowResult.Failure(PelrovoError(message = e.message, cause = e))
        }
    }
}
