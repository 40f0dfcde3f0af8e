package app.checkout.models

import app.connectivity2.TrackingDispatcher
import app.loader.OvenController

/**
 * What an oven's expanded view needs to change a cavity (turn it on, save a timer or a
 * temperature): the oven's command [api] and the [analytics] that each change is reported to.
 */
class SettingsUseCase(
    val api: OvenController,
    val analytics: TrackingDispatcher,
)
