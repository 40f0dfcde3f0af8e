package options

import componentvalue.BooleanValue
import componentvalue.EcpApplianceComponent

/**
 * An on/off component of an appliance (a switch: night cycle, rinse hold, anti-crease ...): its
 * [value], null when the appliance does not report one, and copies holding another value.
 */
class PlainItem(component: EcpApplianceComponent) : ApplianceOption2(component) {

    /** Whether the switch is on; null when the appliance reports no switch value. */
    override val value: Boolean?
        get() = (component.value as? BooleanValue)?.currentValue

    /** A copy of this switch set to [value]. */
    fun withValue(value: Boolean): PlainItem {
        val current = component.value as? BooleanValue ?: BooleanValue(currentValue = value)
        return PlainItem(component.copy(value = current.copy(currentValue = value)))
    }

    /** A copy of this switch turned on ([enabled] true) or off. */
    fun withEnabled(enabled: Boolean): PlainItem = withValue(enabled)

    override fun disabled(): PlainItem = PlainItem(disabledComponent())

    override fun enabled(enabled: Boolean): PlainItem = PlainItem(enabledComponent(enabled))
}
