package devices

import wellbeing.PowerState

/**
 * A connected appliance as the favorites screens read it: whether remote start is allowed, whether
 * remote control is active now, and its power state.
 */
interface ConnectedAppliance {
    val remoteStartEnabled: Boolean
    val remoteControlActive: Boolean
    val powerState: PowerState
}
