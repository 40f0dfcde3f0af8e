package app.recipes

import app.loader.OvenController
import appliance.oven.Appliance
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext

/**
 * Watches an oven's connection for the oven screens (ApplianceViewModel.connectionMonitor), through
 * the oven controller's appliance flow.
 */
class FeedItem(private val ovenController: OvenController = GlobalContext.get().get()) {

    /** Suspends until the oven [applianceId] reports that it is connected. */
    suspend fun awaitConnection(applianceId: String) {
        ovenController.observeOven(applianceId, false).first { outcome ->
            (outcome.get() as? Appliance)?.isDisconnected == false
        }
    }
}
