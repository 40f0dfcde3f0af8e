package com.ixretra.oneapp.care.appliance.advisor.domain.usecases

import app.advisor.network.ClothingRepository
import app.appliance33.ApplianceStore

/**
 * Whether the care advisor is offered for the selected appliance: it is for laundry appliances
 * (washers and dryers).
 */
class CareAdvisorSupportedUseCase(
    val clothingRepository: ClothingRepository? = null,
    val applianceStore: ApplianceStore? = null,
) {
    suspend operator fun invoke(): Boolean = applianceStore?.getSelectedAppliance()?.type?.isCare() == true
}
