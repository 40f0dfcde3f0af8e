package app.util

import options.ApplianceOption2

/** An appliance capability found among its options: the option as it is now ([current]). */
class CapabilityMatch(val current: ApplianceOption2)

/**
 * The capability [key] among an appliance's [options] (its capabilities' option list): the option
 * with that key; null when the appliance offers none.
 */
fun findCapability(options: List<*>?, key: String): CapabilityMatch? =
    options.orEmpty().filterIsInstance<ApplianceOption2>().firstOrNull { it.key == key }?.let(::CapabilityMatch)
