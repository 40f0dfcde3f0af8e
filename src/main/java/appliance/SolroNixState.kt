package appliance

import capability.CapabilityComponent

/** The program a care appliance runs, by its value (the program's name). */
data class ProgramValue(private val value: String) {
    fun getValue(): String = value
}

/** What a care appliance reports: its capabilities and the program it runs (null while none). */
data class SolroNixState(
    private val capabilities: List<CapabilityComponent>,
    private val program: ProgramValue?,
) {
    fun capabilities(): List<CapabilityComponent> = capabilities

    fun program(): ProgramValue? = program
}

/** A care appliance with its reported state. */
interface StatefulSolroNix : SolroNix {
    fun state(): SolroNixState
}
