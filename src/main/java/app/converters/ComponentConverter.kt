package app.converters

import app.capabilities.ComponentInfo
import componentvalue.AccessLevel
import componentvalue.ComponentType
import componentvalue.ComponentValue
import componentvalue.DataSource
import componentvalue.LogicalComponentDetails

/** Turns the capability rules of a component into the value and details of an appliance component. */
object ComponentConverter {

    /** The component's value: [current] when there is one (the rules give no value of their own). */
    fun toComponentValue(info: ComponentInfo, current: ComponentValue?): ComponentValue? = current

    /** The component's details from its rules: a selector unless it is a temperature, writable unless read-only. */
    fun toDetails(name: String, info: ComponentInfo): LogicalComponentDetails = LogicalComponentDetails(
        type = if (info.type.equals("analogTemperature", ignoreCase = true)) ComponentType.AnalogTemperature else ComponentType.Selector,
        level = DataSource.Root,
        access = AccessLevel.fromValue(info.access) ?: AccessLevel.Write,
        disabled = info.disabled == true,
    )
}
