/*
 * Pairs an appliance with the signals its rules assigned to each component.
 */
package app.care2

import app.appliance.model.Appliance

@OptIn(ExperimentalCouplingApi::class)
data class ApplianceUpdatedByRules(
    val appliance: Appliance,
    val componentsUpdatedByRules: Map<Component, ConnectivitySignal>
)
