package caldatia

import componentvalue.EcpApplianceComponent

/** Reads the current value that an appliance reports for one of its components. */
object ComponentValues {
    /** The component's current value as an Int; 0 when there is no component, no value or no number. */
    fun getIntOrZero(component: EcpApplianceComponent?): Int =
        (component?.getCurrentValue() as? Number)?.toInt() ?: 0

    /** The component's current value as text; empty when there is no component or no value. */
    fun getStringOrEmpty(component: EcpApplianceComponent?): String =
        component?.getCurrentValue()?.toString() ?: ""
}
