package app.checkout.models

import app.loader.OvenController

class ApplianceLookup(private val repository: OvenController) {

    /**
     * The false flag is passed through unchanged to observeOven; the flow it returns is handed to
     * the caller as is.
     */
    fun getAppliance(applianceId: String) = repository.observeOven(applianceId, false)

    /** The same as [getAppliance] (the name the oven view models use). */
    fun observe(applianceId: String) = getAppliance(applianceId)
}
