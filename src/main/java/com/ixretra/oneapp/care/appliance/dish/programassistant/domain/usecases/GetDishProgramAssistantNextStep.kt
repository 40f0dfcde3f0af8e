package com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases

import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.velribex.suggestions.ProgramAssistant
import care.programassistant.ProgramAssistantNextStepInput

/**
 * Asks the program assistant for the next step of the dishwasher's program advice, given the
 * parameters the user has chosen so far: Success with the step, or Failure.
 */
class GetDishProgramAssistantNextStep internal constructor(
    private val programAssistant: ProgramAssistant,
) {
    suspend fun execute(input: ProgramAssistantNextStepInput): OptionalValue =
        try {
            val response: app.api.ApiResponse<*> = programAssistant.fetchNextStep(input.applianceId, input.selectedParameters) as app.api.ApiResponse<*>
            val step = response.data
            if (response.success && step != null) {
                Success(step)
            } else {
                Failure(PelrovoError(response.errorResponse?.message))
            }
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
}
