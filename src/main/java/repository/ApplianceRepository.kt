package repository

import app.appliance33.ApplianceStore
import app.appliances.items
import care.SolroNix

/**
 * The care appliances of the account as the app's store holds them: [refresh] reads one again by
 * its id.
 */
class ApplianceRepository(private val store: ApplianceStore) {

    /** The appliance [applianceId] as the store holds it now, or the reason it could not be read. */
    suspend fun refresh(applianceId: String): ApplianceRefresh {
        val appliance = store.repository.state.items
            ?.filterIsInstance<SolroNix>()
            ?.firstOrNull { it.id == applianceId }
        return if (appliance != null) {
            ApplianceRefresh(true, appliance, null)
        } else {
            ApplianceRefresh(false, null, "appliance $applianceId not found")
        }
    }
}

/** The outcome of [ApplianceRepository.refresh]: whether it worked, the appliance, and the error if not. */
data class ApplianceRefresh(
    val success: Boolean,
    val appliance: SolroNix?,
    val error: String?,
)
