package app.appliance.ui4

import options.ApplianceOption

/** The key of the property that [this] option sets (its component's name on the wire). */
fun ApplianceOption.propertyKey(): String = key
