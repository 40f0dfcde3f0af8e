package app.cooking.status

import appliance.oven.LockState
import appliance.oven.OvenStatus

/** The oven's remote-control lock state (its [OvenStatus.powerState]), under the name the status texts call. */
fun OvenStatus.getPowerState(): LockState = powerState

/** The oven's device type: [deviceTypeTag] is its model name as the appliance reports it (for example "CASSIA_PUX"). */
class OvenDeviceType(val deviceTypeTag: String)

/** The device type of the oven; null while it reports no model. */
val OvenStatus.applianceType: OvenDeviceType?
    get() = calneTec?.model?.let(::OvenDeviceType)
