/*
 * Turns an appliance-list update into messages: one detection message per WellbeingPurifierA5A7
 * item, then, unless the household gate is on, a continuation carrying the list without
 * ExcludedAppliance items.
 */
package app.appliance32

import app.household.HouseholdFeatureGate
import appliancekinds.ExcludedAppliance
import appliancelist.ApplianceListUpdated
import kotlinx.coroutines.flow.FlowCollector
import purifier.PurifierDetected
import wellbeing.WellbeingPurifierA5A7

internal class FilteredItemsCoroutine(
    private val request: ApplianceListUpdated,
) {

    suspend fun invoke(collector: FlowCollector<Message>) {
        request.items?.filterIsInstance<WellbeingPurifierA5A7>()?.forEach {
            collector.emit(PurifierDetected())
        }

        val items = request.items?.filter { it !is ExcludedAppliance }

        // The purifier messages above are already emitted when this early return skips the
        // continuation.
        if (HouseholdFeatureGate.isHouseholdEnabled()) {
            return
        }

        collector.emit(
            AddRoutineContinuation(
                items = items,
            )
        )
    }
}
