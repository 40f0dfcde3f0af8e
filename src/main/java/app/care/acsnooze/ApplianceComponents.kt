package app.care.acsnooze

import app.ui11.ApplianceFields
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

// The component lookups of ApplianceFields on an appliance's properties as the appliance model
// hands them over (an untyped map from Java): entries whose key is not text or whose value is null
// are left out.

private fun Map<*, *>?.asComponents(): Map<String, Any> =
    this.orEmpty().entries
        .filter { it.key is String && it.value != null }
        .associate { (it.key as String) to it.value!! }

internal fun ApplianceFields.getComponent(components: Map<*, *>?, name: OptionKey): EcpApplianceComponent? =
    getComponent(components.asComponents(), name)

internal fun ApplianceFields.findFirstComponent(components: Map<*, *>?, vararg keys: OptionKey): EcpApplianceComponent? =
    findFirstComponent(components.asComponents(), *keys)

internal fun ApplianceFields.getProgramName(components: Map<*, *>?): String? = getProgramName(components.asComponents())
