package app.caldatia

import app.logging.lazyLogger
import app.ui11.getIntOrZero as componentIntOrZero
import app.ui11.getStringOrEmpty as componentStringOrEmpty
import app.ui11.getStringOrNull as componentStringOrNull
import app.ui11.rawValue
import appliance.state.WashQuality
import co.touchlab.kermit.Logger
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import componentvalue.OptionsSelector

// Reads of an appliance's components (keyed by component name) and of their current values, in
// the form the fridge state mapper calls them. The value reads hand on to those of app.ui11.

/** The component stored under [key]'s name, or null when the appliance has none. */
fun Map<String, EcpApplianceComponent>.getComponent(key: OptionKey): EcpApplianceComponent? = this[key.key]

/** The component's current value when it is a number, as an Int; 0 otherwise. */
fun EcpApplianceComponent?.getIntOrZero(): Int = componentIntOrZero()

/** The component's current value when it is text; "" otherwise. */
fun EcpApplianceComponent?.getStringOrEmpty(): String = componentStringOrEmpty()

/** The component's current value when it is text; null otherwise. */
fun EcpApplianceComponent?.getStringOrNull(): String? = componentStringOrNull()

/** The component's current value when it is a number, as an Int; null otherwise. */
fun EcpApplianceComponent?.getIntegerValue(): Int? = (rawValue() as? Number)?.toInt()

/** The component's current value when it is a number, as a Long; 0 otherwise. */
fun EcpApplianceComponent?.getLongOrZero(): Long = (rawValue() as? Number)?.toLong() ?: 0L

/** The number, or 0 when it is missing. */
fun Int?.unboxOrZero(): Int = this ?: 0

/** The alerts the appliance reports in its alert component; empty when it has none. */
fun Map<String, EcpApplianceComponent>.getAlertList(): List<*> =
    (getComponent(OptionKey.Alert).rawValue() as? List<*>) ?: emptyList<Any>()

/**
 * The quality of the appliance's link, from its link quality selector; Undefined when the
 * component is missing or holds no selector.
 */
fun Map<String, EcpApplianceComponent>.getLinkQuality(): WashQuality =
    when (val value = getComponent(OptionKey.LinkQualityIndicator)?.value) {
        is OptionsSelector -> WashQuality.getWashQuality(value.currentValue)
        else -> WashQuality.Undefined
    }

/** The logger of the receiver, tagged with its class name and made on first use. */
fun Any.wrapAsState(): Lazy<Logger> = lazyLogger(this)
