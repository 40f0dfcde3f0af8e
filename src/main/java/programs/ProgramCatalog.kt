package programs

import componentvalue.EcpApplianceComponent

/** The components that the program [key] has. */
data class ProgramComponents(val key: String, val components: List<EcpApplianceComponent>)

/** The programs of an appliance, each with its components. */
data class ProgramCatalog(val programs: List<ProgramComponents>) {
    /** The components of the program [key], null where it has none. */
    fun componentsOf(key: String): List<EcpApplianceComponent>? = programs.firstOrNull { it.key == key }?.components
}
