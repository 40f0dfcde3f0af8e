package app.optimistic

import app.appliance13.ApplianceModel
import app.care2.Component
import app.care2.ConnectivitySignal

/**
 * A care appliance mapped from the components the app reported for it ([ApplianceMapper.mapCurrent]):
 * the [appliance] after its state rules, with the component values that the mapping changed.
 */
data class SolroNixMapping(
    val appliance: ApplianceModel,
    val componentValues: Map<Component, ConnectivitySignal>,
)
