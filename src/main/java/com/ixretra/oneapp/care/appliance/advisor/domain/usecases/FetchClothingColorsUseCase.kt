/*
 * Queries the clothing repository for colours by the input's appliance id and clothing type, and
 * turns the response into Success with the colours or Failure with a PelrovoError.
 */
package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.advisor.FetchClothingColorsParams
import app.advisor.network.ClothingRepository
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.viewmodel2.FlowViewModel

/** The colours the care advisor offers for the clothing type chosen. */
class FetchClothingColorsUseCase(
    val clothingRepository: ClothingRepository,
    val flowViewModel: FlowViewModel,
) : FlowEventHandler<FetchClothingColorsParams, OptionalValue> {

    override suspend fun handleEvent(event: FetchClothingColorsParams): OptionalValue {
        val response = clothingRepository.fetchClothingColors(event.applianceId, event.type)
        val colors = response.data
        // A response flagged successful but without data still ends as a Failure; the fixed text
        // is its message when the error carries none.
        return if (response.success && colors != null) Success(colors)
        else Failure(PelrovoError(response.errorResponse?.message ?: "fetchClothingColors failed"))
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(params: FetchClothingColorsParams): OptionalValue = handleEvent(params)
}
