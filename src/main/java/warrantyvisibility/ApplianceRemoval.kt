package warrantyvisibility

import app.warranty.WarrantyState
import app.warranty.storage.NotificationScheduler

/**
 * The visibility rule of the warranty interstitials: a kind of interstitial counts as shown for an
 * appliance when it is the last warranty state the app showed for it ([NotificationScheduler]).
 */
class ApplianceRemoval(private val scheduler: NotificationScheduler) {
    fun wasShown(applianceId: String, type: WarrantyState): Boolean = scheduler.lastStatus(applianceId) == type
}
