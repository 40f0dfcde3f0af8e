package app.util

import app.ui11.getBooleanValue
import app.ui11.getIntOrZero
import app.ui11.getStringOrEmpty
import componentvalue.EcpApplianceComponent

/**
 * Reads the current value of an appliance component (a missing component reads as 0, false or
 * ""), the same reads as app.ui11's component value reads.
 */
object ComponentValues {
    fun intValue(component: EcpApplianceComponent?): Int = component.getIntOrZero()

    fun booleanValue(component: EcpApplianceComponent?): Boolean = component.getBooleanValue()

    fun stringValue(component: EcpApplianceComponent?): String = component.getStringOrEmpty()
}
