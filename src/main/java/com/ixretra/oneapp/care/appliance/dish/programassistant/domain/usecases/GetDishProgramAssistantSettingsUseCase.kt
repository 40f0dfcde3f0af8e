/*
 * Fetches settings for a program by unpacking the request's program ID and four setting parts,
 * converting each part with apiValue, and passing them to the settings repository. A successful
 * response with non-null data becomes ResultState, and anything else becomes an Outcome whose
 * Failure carries the repository error message, which can itself be null.
 */
package com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases

import settingsquery.SettingsParts
import settingsrepository.SettingsRepository
import settingsrequest.SettingsRequest
import usecase.ActionResult
import usecase.Failure
import usecase.Outcome
import usecase.ResultState
import usecase.SuspendAction

class GetDishProgramAssistantSettingsUseCase(
    private val settingsRepository: SettingsRepository,
) : SuspendAction<SettingsRequest, Any> {

    override suspend fun invoke(request: SettingsRequest): ActionResult<Any> {
        val (programUID, settingsParts) = request
        // Kotlin destructuring is positional, so these four names take the request parts in
        // component order, and that order is what gets passed to the SettingsParts constructor
        // below.
        val (analogTemp, drying, spinSpeed, runsCycleSensor) = settingsParts
        val result = settingsRepository(
            programUID,
            SettingsParts(
                analogTemp.apiValue(),
                drying.apiValue(),
                spinSpeed.apiValue(),
                runsCycleSensor.apiValue(),
            ),
        )
        // A response flagged successful but carrying null data still falls through to the Failure
        // branch, so callers never receive a ResultState holding null.
        if (result.isSuccessful) {
            val data = result.data
            if (data != null) {
                return ResultState(data)
            }
        }
        return Outcome(Failure(result.error?.message))
    }
}
