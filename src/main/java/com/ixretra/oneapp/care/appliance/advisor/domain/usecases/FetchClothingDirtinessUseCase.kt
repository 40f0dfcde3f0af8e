/*
 * Queries the clothing repository for dirtiness levels by the input's appliance id, clothing type
 * and color, and turns the response into Success with the levels or Failure with a PelrovoError;
 * invoke only forwards to handleEvent.
 */
package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.advisor.FetchClothingDirtinessUseCaseInput
import app.advisor.network.ClothingRepository
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.viewmodel2.FlowViewModel

/** The dirtiness levels the care advisor offers for the clothing type and colour chosen. */
class FetchClothingDirtinessUseCase(
    val clothingRepository: ClothingRepository,
    val flowViewModel: FlowViewModel,
) : FlowEventHandler<FetchClothingDirtinessUseCaseInput, OptionalValue> {

    override suspend fun handleEvent(event: FetchClothingDirtinessUseCaseInput): OptionalValue {
        val response = clothingRepository.fetchClothingDirtiness(event.applianceId, event.type, event.color)
        val levels = response.data
        // Both checks count: success with null data, or data with the success flag off, each give
        // a Failure, with the error's message or else the fixed text.
        return if (response.success && levels != null) Success(levels)
        else Failure(PelrovoError(response.errorResponse?.message ?: "fetchClothingDirtiness failed"))
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(input: FetchClothingDirtinessUseCaseInput): OptionalValue = handleEvent(input)
}
