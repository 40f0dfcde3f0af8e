package app.optimistic

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel

/** Reads an appliance's status again after a command, dropping the optimistic values (through [resetter]). */
class MelroZaUpdater(private val resetter: OptimisticUIResetter) {
    /** The appliance as it now reports; null when the refreshed appliance is no model. */
    suspend fun refresh(appliance: Appliance): ApplianceModel? = resetter.resetAppliance(appliance)
}
