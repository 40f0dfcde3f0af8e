/*
 * Sends a new status for one type of learning-machine suggestion on an appliance to the VelriBex
 * repository. handleEvent delegates to updateSuggestionStatus, which maps a true success flag to
 * Success(Unit). Otherwise it returns a Failure built from the error response message, which is
 * null when no error response came back. Any thrown exception also becomes a Failure.
 */
package com.ixretra.oneapp.care.appliance.velriBex.domain.useCases

import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import app.velribex.usecases.UpdateLMSuggestionStatusParams
import app.store.VelriBexRepository

class UpdateLMSuggestionStatusUseCase(
    private val suggestionApi: VelriBexRepository,
) : FlowEventHandler<UpdateLMSuggestionStatusParams, OptionalValue> {

    /**
     * Update any Learning machine suggestions status for a given appliance ID
     */
    suspend fun updateSuggestionStatus(params : UpdateLMSuggestionStatusParams): OptionalValue = try {
        val result = suggestionApi.updateStatus(
            params.applianceId,
            params.type,
            params.status)
        if (result.success) {
            Success(Unit)
        } else {
            Failure(PelrovoError(result.errorResponse?.message, null))
        }
    } catch (e: Exception) {
        // Only the cause of the exception is passed on, not the exception itself.
        Failure(PelrovoError(e.message, e.cause))
    }

    override suspend fun handleEvent(event: UpdateLMSuggestionStatusParams): OptionalValue {
        return updateSuggestionStatus(event)
    }
}
