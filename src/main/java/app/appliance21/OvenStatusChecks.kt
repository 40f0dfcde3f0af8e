package app.appliance21

import appliance.oven.Appliance
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity

/** Whether the oven is disconnected ([Appliance.isDisconnected], as the oven screens call it). */
fun Appliance.isDisconnected(): Boolean = isDisconnected

/** The oven's cavity at [position] ([Appliance.cavityFor]). */
fun Appliance.cavityPosition(position: CavityPosition): OvenCavity = cavityFor(position)

/** The oven's device data as the expanded view's analytics read it: its profile (its oven family). */
class OvenDeviceInfo(private val appliance: Appliance) {
    fun profile(): OvenProfile = OvenProfile(appliance.model)
}

/** An oven profile: its family; [code] is the family's name, as the analytics event names carry it. */
class OvenProfile(val family: appliance.oven.OvenFamily) {
    val code: String get() = family.name
}

fun Appliance.deviceInfo(): OvenDeviceInfo = OvenDeviceInfo(this)
