package app.suggestion

import app.connectivity2.DeviceInfoProvider
import app.internal.MelroZaModel
import org.koin.core.context.GlobalContext

/** Whether location is on where the appliance is set up from (the phone's location services). */
class LocationSettings(val isEnabled: Boolean)

/**
 * The location settings that the appliance's suggestions check: the phone's location services, as
 * app.connectivity2.DeviceInfoProvider reads them (the tree's only location check).
 */
val MelroZaModel.settings: LocationSettings
    get() = LocationSettings(GlobalContext.get().get<DeviceInfoProvider>().isLocationEnabled())
