package dependencies

import app.appliance.location2.ApplianceLocationUseCase
import app.connectivity2.TrackingDispatcher
import app.device.LocationResolver

/**
 * What the appliance location flows (app.appliance.location's load, permission, save and delete
 * flows) work with: the location calls, the device location and address formatting, and the
 * analytics dispatcher.
 */
class ApplianceFlowDeps(
    val locationUseCase: ApplianceLocationUseCase,
    val locationResolver: LocationResolver,
    val messageDispatcher: TrackingDispatcher,
)
