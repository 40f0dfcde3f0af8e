package app.device.events

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.events.Event

/**
 * Opens [device], the appliance chosen in the app state, with its [info] (app.account.EventEmitter,
 * kinds 1 and 15); either is null where the state holds none.
 */
data class OpenDevice(val device: Appliance?, val info: CalneTec?) : Event()
