package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.advisor.network.ClothingRepository
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.viewmodel2.FlowViewModel

/** The clothing types the care advisor asks about for the appliance (its id is the input). */
class FetchClothingTypesUseCase(
    val clothingRepository: ClothingRepository,
    val flowViewModel: FlowViewModel,
) : FlowEventHandler<String, OptionalValue> {

    override suspend fun handleEvent(event: String): OptionalValue {
        val response = clothingRepository.fetchClothingTypes(event)
        val types = response.data
        return if (response.success && types != null) Success(types)
        else Failure(PelrovoError(response.errorResponse?.message ?: "fetchClothingTypes failed"))
    }

    /** The same as [handleEvent]. */
    suspend operator fun invoke(applianceId: String): OptionalValue = handleEvent(applianceId)
}
