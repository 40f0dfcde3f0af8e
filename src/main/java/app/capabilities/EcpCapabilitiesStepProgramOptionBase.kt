package app.capabilities

/**
 * A component whose values are listed with their details ([values]): the step and selector
 * options of a program.
 */
abstract class EcpCapabilitiesStepProgramOptionBase : ComponentInfo() {
    abstract val values: Map<String, EcpCapabilitiesValueDetails>?

    /** The listed values with their details (whether each is disabled). */
    val options: Map<String, EcpCapabilitiesValueDetails>? get() = values
}
