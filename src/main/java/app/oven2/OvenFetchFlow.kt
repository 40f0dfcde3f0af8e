/*
 * Collects the appliance stream, drops failed or null values, and passes each loaded appliance
 * with the given title to onApplianceLoaded.
 */
package app.oven2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal suspend fun OvenExpandedViewModel.observeApplianceTitle(title: String) {
    val applianceId = applianceId ?: return
    observeApplianceUseCase.getAppliance(applianceId)
        .map { it.valueOrNull() }
        .filterNotNull()
        .collect { appliance -> onApplianceLoaded(appliance, title) }
}
