package app.util

import app.capabilities.Capabilities

/** A reported number, 0 when the appliance reports none. */
fun toIntValue(value: Int?): Int = value ?: 0

/** A label as it is shown: none stays none, a blank one counts as none. */
fun toText(value: String?): String? = value?.takeIf { it.isNotBlank() }

/**
 * The chef tile region map of a hob as its capabilities list it (the "chefTileRegionMap"
 * capability as text), empty when they list none.
 */
fun chefTileRegionMapOf(capabilities: Capabilities): String =
    capabilities.values["chefTileRegionMap"]?.toString() ?: ""
