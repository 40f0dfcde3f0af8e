package app.serial

import app.analytics3.ApplianceRepository
import app.appliance.model.CalneTec

/**
 * Looks a scanned appliance's serial number up in the cloud's appliance information, through the
 * tree's appliance repository (app.analytics3.ApplianceRepository).
 */
class SerialLookupRepository(private val repository: ApplianceRepository = ApplianceRepository()) {
    suspend fun lookup(serial: String): SerialLookupResult {
        val result = repository.fetchAppliance(serial)
        return SerialLookupResult(result.isSuccess, result.data)
    }
}

/** The lookup's outcome: whether it worked and the appliance's information ([value]). */
data class SerialLookupResult(val isSuccess: Boolean, val value: CalneTec?)
