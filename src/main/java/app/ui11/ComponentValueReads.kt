package app.ui11

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

// Reads of an appliance component's current value (componentvalue.EcpApplianceComponent), as the
// appliance helpers of this package make them; a missing component reads as no value.

/** The component's current value as it came from the appliance, or null. */
fun EcpApplianceComponent?.rawValue(): Any? = this?.getCurrentValue()

/** The current value when it is text; null otherwise. */
fun EcpApplianceComponent?.getStringOrNull(): String? = rawValue() as? String

/** The current value when it is text; "" otherwise. */
fun EcpApplianceComponent?.getStringOrEmpty(): String = getStringOrNull() ?: ""

/** The current value when it is a number, as an Int; 0 otherwise. */
fun EcpApplianceComponent?.getIntOrZero(): Int = (rawValue() as? Number)?.toInt() ?: 0

/** The current value when it is a switch; false otherwise. */
fun EcpApplianceComponent?.getBooleanValue(): Boolean = rawValue() as? Boolean ?: false

/** The component a key names, whose [OptionKey.key] is the name it has in the appliance's components. */
fun OptionKey.descriptor(): OptionKey = this

/**
 * The EWX1943A variant of [key] (the same component under the EWX1943A prefix, as
 * OptionKey.EWX1943ARinseHold is for OptionKey.RinseHold); null when there is none.
 */
fun getEWX1943AComponentKey(key: OptionKey): OptionKey? =
    OptionKey.entries.firstOrNull { it.name == "EWX1943A" + key.name }
