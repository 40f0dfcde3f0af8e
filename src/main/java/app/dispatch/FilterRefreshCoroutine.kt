package app.dispatch

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.brightness.HoodModel
import app.support.Success

internal suspend fun HoodFilterViewModel.filterRefresh() {
    // Reacts only when the grease filter reminder threshold actually changes value.
    filterRepository.observeAppliance(applianceId, isStandByMode = false)
        .onEach { it.hood()?.let(::onHoodChange) }
        .map { it.extractGreaseFilterReminderThresholdHours() }
        .distinctUntilChanged()
        .collect { onApplianceStateChange(it) }
}


/** The grease filter reminder threshold (hours) that an observed hood update carries; null for any other update. */
private fun Any?.extractGreaseFilterReminderThresholdHours(): Int? =
    hood()?.supportedHoodLevels?.greaseFilterReminderThreshold

/** The hood that an observed update carries (the hood flow emits it as a Success); null for any other update. */
private fun Any?.hood(): HoodModel? = (this as? Success<*>)?.data as? HoodModel
