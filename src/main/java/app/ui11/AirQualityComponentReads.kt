package app.ui11

import app.ext.orZero
import componentvalue.EcpApplianceComponent

/**
 * The reads of a component's current value (ComponentValueReads.kt) under the class name their
 * Java-style callers give (`AirQualityComposables.getIntOrZero(component)`, as in the laundry
 * program factory); each hands on to the extension of the same name. A missing component reads as
 * no value.
 */
object AirQualityComposables {
    /** The current value when it is a number, as an Int; 0 otherwise. */
    fun getIntOrZero(component: EcpApplianceComponent?): Int = component.getIntOrZero()

    /** The current value when it is a switch; false otherwise. */
    fun getBooleanValue(component: EcpApplianceComponent?): Boolean = component.getBooleanValue()

    /** The current value when it is text; "" otherwise. */
    fun getStringOrEmpty(component: EcpApplianceComponent?): String = component.getStringOrEmpty()

    /** The number, or 0 when it is missing (as app.ext's Int?.orZero()). */
    fun orZero(value: Int?): Int = value.orZero()

    /** The number, or 0 when it is missing (as BooleanConverter.unboxOrZero). */
    fun unboxOrZero(value: Int?): Int = BooleanConverter.unboxOrZero(value)
}
