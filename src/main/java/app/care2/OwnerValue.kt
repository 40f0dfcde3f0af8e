package app.care2

import app.ui11.ApplianceFields
import componentvalue.OptionKey
import options.ApplianceOption

/** The appliance's selected program (its Program component, as an option), or null when it reports none. */
fun ApplianceFields.getOwnerValue(components: Map<String, Any>): ApplianceOption? =
    getComponent(components, OptionKey.Program)?.let { ApplianceOption(it) }
