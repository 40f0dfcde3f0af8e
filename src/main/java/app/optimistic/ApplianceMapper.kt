/*
 * Applies tracked UI-action updates and rules to an appliance, then wraps the result with the
 * updated component values. Non-model appliances and any exception fall back to the unchanged
 * appliance with an empty value map.
 */
package app.optimistic

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.care2.ApplianceUpdatedByRules
import app.care2.SolroNixMapper

class ApplianceMapper(val dependencies: SolroNixMapper) {
    fun mapCurrent(current: Appliance, source: List<*>): SolroNixMapping? {
        val emptyMap = emptyMap<app.care2.Component, app.care2.ConnectivitySignal>()
        val (updatedAppliance, updatedComponentValues) = try {
            if (current is ApplianceModel) {
                val tracker = current.tracker()
                // The tracker's result becomes the component-value map carried in the output.
                val leftOtaUpdates = tracker.track(source, UpdateSource.UIActions)
                val rulesAppliedAppliance = dependencies.rules.applyRules(current, current.getSchedule(), emptyList())
                ApplianceUpdatedByRules(rulesAppliedAppliance as? Appliance ?: current, leftOtaUpdates)
            } else {
                ApplianceUpdatedByRules(current, emptyMap)
            }
        } catch (e: Exception) {
            dependencies.logError(e, "Error mapping care appliance from reported component", current.getId())
            ApplianceUpdatedByRules(current, emptyMap)
        }
        // Returns null whenever the resulting appliance is not an ApplianceModel, including in the
        // non-model branch.
        return (updatedAppliance as? ApplianceModel)?.let { SolroNixMapping(it, updatedComponentValues) }
    }
}
