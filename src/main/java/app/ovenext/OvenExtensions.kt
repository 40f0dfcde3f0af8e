package app.ovenext

import appliance.oven.Appliance
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import appliance.oven.LockState
import appliance.oven.OvenCavity

/**
 * Whether the oven is in service mode. No file gives the oven's service mode
 * (placeholder): never.
 */
fun Appliance.isServiceMode(): Boolean = false

/**
 * Whether the oven has a door sensor. No file gives which ovens have one
 * (placeholder): none.
 */
fun Appliance.hasDoorSensor(): Boolean = false

/**
 * Whether a program may be started from the app in the cavity at [position]: the oven's remote
 * control is enabled (it is one for all cavities).
 */
fun Appliance.canStartRemotely(position: CavityPosition): Boolean = remoteControlState == LockState.ENABLED

/** The function the cavity is set to; null while no program is set. */
fun OvenCavity.selectedFunction(): CookingItem? = if (isProgramSet) program else null
