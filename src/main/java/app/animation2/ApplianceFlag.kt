package app.animation2

import app.care.debugmenu.AppState
import app.setup2.SetupProgress
import app.viewmodel2.FlowViewModel

/**
 * The appliance being set up, as the app store holds it (app.appliance.load.ApplianceLoadHandler):
 * an appliance that the store's setup stands at is retried until it connects.
 */
class ApplianceFlag(private val store: FlowViewModel) {
    /** The setup progress of the appliance [applianceId] while the app sets it up; null otherwise. */
    fun findById(applianceId: String): SetupProgress? {
        val progress = (store.getState() as? AppState)?.provisioningState?.applianceState ?: return null
        return progress.takeIf { it.applianceId == applianceId }
    }
}
