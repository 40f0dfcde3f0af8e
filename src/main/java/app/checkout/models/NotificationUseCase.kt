package app.checkout.models

import app.connectivity2.TrackingDispatcher
import app.loader.OvenController

/**
 * The oven's command [api] and the [analytics] of an oven's expanded view, held for its status
 * notices; built from the same two dependencies as [SettingsUseCase].
 */
class NotificationUseCase(
    val api: OvenController,
    val analytics: TrackingDispatcher,
)
