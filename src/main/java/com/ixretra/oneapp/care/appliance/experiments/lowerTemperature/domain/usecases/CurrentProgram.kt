package com.ixretra.oneapp.care.appliance.experiments.lowerTemperature.domain.usecases

import app.appliance13.ApplianceModel
import app.ui11.ApplianceFields
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import options.ApplianceOption

/**
 * The program an appliance runs now, as the temperature use cases read it: the components that go
 * with it ([capabilities]: the appliance's components) and the program component as an option.
 */
internal class CurrentProgram(
    val capabilities: List<EcpApplianceComponent>,
    val programOption: ApplianceOption?,
)

/** The appliance's current program (its components are its properties). */
@Suppress("UNCHECKED_CAST")
internal val ApplianceModel.currentProgram: CurrentProgram
    get() {
        val components = (properties ?: emptyMap<String, Any>()) as Map<String, Any>
        return CurrentProgram(
            components.values.filterIsInstance<EcpApplianceComponent>(),
            ApplianceFields.getProgramWrapper(components),
        )
    }

/** The kind of value the component holds (a selector, a range, a switch ...). */
internal val EcpApplianceComponent.type: ComponentValue?
    get() = value
