package app.dispatch

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.brightness.HoodModel

internal suspend fun HoodFilterViewModel.filterRefresh() {
    // Reacts only when the grease filter reminder threshold actually changes value.
    filterRepository.observeAppliance(applianceId, isStandByMode = false)
        .map { it.extractGreaseFilterReminderThresholdHours() }
        .distinctUntilChanged()
        .collect { onApplianceStateChange(it) }
}


/** The grease filter reminder threshold (hours) that an observed hood update carries; null for any other update. */
private fun Any?.extractGreaseFilterReminderThresholdHours(): Int? =
    (this as? HoodModel)?.supportedHoodLevels?.greaseFilterReminderThreshold
