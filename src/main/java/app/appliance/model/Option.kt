package app.appliance.model

import componentvalue.EcpApplianceComponent
import componentvalue.StepRangeInteger
import options.ApplianceSelectOption

/** The options a command can carry, read from the appliance's components. */
object Option {
    /** The selectable option of [component] (a component with a stepped range of values); null for any other component. */
    fun fromComponent(component: EcpApplianceComponent): Any? =
        if (component.value is StepRangeInteger) ApplianceSelectOption(component = component) else null
}
