package app.warranty.storage

import app.warranty.WarrantyState
import java.util.concurrent.ConcurrentHashMap

/** Keeps the last warranty state shown for each appliance, so a state's notice is not raised twice. */
class NotificationScheduler {
    private val statuses = ConcurrentHashMap<String, WarrantyState>()

    fun updateStatus(applianceId: String, state: WarrantyState) {
        statuses[applianceId] = state
    }

    fun lastStatus(applianceId: String): WarrantyState? = statuses[applianceId]
}
