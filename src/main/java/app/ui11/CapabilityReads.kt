package app.ui11

import capabilities.Capability
import capabilities.CapabilityKey
import settings.OnOffState

/** The capability stored under [key]'s wire name; null when the appliance has none. */
fun Map<String, Capability>.getCapability(key: CapabilityKey): Capability? = this[key.descriptor.key]

/** The same as [getCapability]. */
fun Map<String, Capability>.findCapability(key: CapabilityKey): Capability? = getCapability(key)

/** The first of [keys] that the appliance has; null when it has none of them. */
fun Map<String, Capability>.getAnyCapability(vararg keys: CapabilityKey): Capability? =
    keys.firstNotNullOfOrNull { getCapability(it) }

/** The capability's value as a whole number; null when it is missing or no number. */
fun Capability?.intValueOrNull(): Int? = when (val raw = this?.rawValue) {
    is Number -> raw.toInt()
    is String -> raw.toIntOrNull()
    else -> null
}

/** True when the capability is present and switched on (true, or the ON value). */
fun Capability?.isSwitchedOn(): Boolean {
    val raw = this?.rawValue ?: return false
    return raw == true || raw == OnOffState.ON.value
}
