/*
 * Follows the appliance's updates reduced to their filter state, and hands each changed state,
 * with the light control request, to onApplianceStateChange.
 */
package app.dispatch

import appliance.cooking.ui.LightControlEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun HoodFilterViewModel.filterSync(request: LightControlEvent) {
    filterRepository.observeAppliance(applianceId, useLatest = false)
        .map { it.extractFilterState() }
        .distinctUntilChanged()
        .collect { appliance ->
            onApplianceStateChange(appliance, request)
        }
}
