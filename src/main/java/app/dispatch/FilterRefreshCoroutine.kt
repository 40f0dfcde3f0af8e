package app.dispatch

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun HoodFilterViewModel.filterRefresh() {
    // Reacts only when the grease filter reminder threshold actually changes value.
    filterRepository.observeAppliance(applianceId, useLatest = false)
        .map { it.extractGreaseFilterReminderThresholdHours() }
        .distinctUntilChanged()
        .collect { onApplianceStateChange(it) }
}
