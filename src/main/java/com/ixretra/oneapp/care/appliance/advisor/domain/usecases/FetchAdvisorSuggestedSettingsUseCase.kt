/*
 * Queries the clothing repository with the input's appliance id, type, color and dirtiness, and
 * wraps the response as an OptionalValue; invoke and handleEvent return the same result.
 */
package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.advisor.FetchAdvisorSuggestedSettingsInput
import app.advisor.network.ClothingRepository
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.reducers.ApplianceOptionsMapper
import app.viewmodel2.FlowViewModel

/** The settings the care advisor suggests for the clothing type, colour and dirtiness chosen. */
class FetchAdvisorSuggestedSettingsUseCase(
    val clothingRepository: ClothingRepository,
    val flowViewModel: FlowViewModel,
    val applianceOptionsMapper: ApplianceOptionsMapper? = null,
) : FlowEventHandler<FetchAdvisorSuggestedSettingsInput, OptionalValue> {

    override suspend fun handleEvent(event: FetchAdvisorSuggestedSettingsInput): OptionalValue {
        val response = clothingRepository.fetchSuggestedSettings(event.applianceId, event.type, event.color, event.dirtiness)
        val settings = response.data
        // Success needs both the success flag and non-null data; otherwise a Failure carries the
        // response's error message, or the fixed text when the response gives none.
        return if (response.success && settings != null) Success(settings)
        else Failure(PelrovoError(response.errorResponse?.message ?: "fetchSuggestedSettings failed"))
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(input: FetchAdvisorSuggestedSettingsInput): OptionalValue = handleEvent(input)
}
