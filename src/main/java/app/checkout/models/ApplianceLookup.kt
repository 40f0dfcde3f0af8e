package app.checkout.models

import app.loader.OvenController
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ApplianceLookup(private val repository: OvenController) {

    /**
     * The false flag is passed through unchanged to observeOven; the flow it returns is handed to
     * the caller as is.
     */
    fun getAppliance(applianceId: String) = repository.observeOven(applianceId, false)

    /** The same as [getAppliance] (the name the oven view models use). */
    fun observe(applianceId: String) = getAppliance(applianceId)

    /** The oven of [applianceId] as it changes: the ovens of its successful loads only. */
    fun ovenStatus(applianceId: String): Flow<OvenStatus> = getAppliance(applianceId).mapNotNull { it.get() }
}
