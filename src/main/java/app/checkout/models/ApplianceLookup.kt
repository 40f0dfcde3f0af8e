package app.checkout.models

import app.loader.OvenController

internal class ApplianceLookup(private val repository: OvenController) {

    /**
     * The false flag is passed through unchanged to observeOven; the flow it returns is handed to
     * the caller as is.
     */
    fun getAppliance(applianceId: String) = repository.observeOven(applianceId, false)
}
