/*
 * Reads the first value the controller's oven flow emits for an appliance, then takes the name of
 * that value's calneTec entry, which is null when the oven status or its calneTec entry is absent.
 */
package app.checkout.models

import appliance.oven.OvenStatus
import app.loader.OvenController
import app.support.ValueSupplier
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion

class CalneTecLoader(private val repository: OvenController) {

    suspend fun loadAppliance(applianceId: String): ValueSupplier<OvenStatus?> {
        return repository
            .observeOven(applianceId, false)
            .onCompletion { }
            .first() as ValueSupplier<OvenStatus?>
    }

    suspend fun getApplianceName(applianceId: String): String? {
        return loadAppliance(applianceId).get()?.calneTec?.name
    }
}
