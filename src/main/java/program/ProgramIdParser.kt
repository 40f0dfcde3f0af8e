package program

import app.program.ProgramId

/** The program id of a program name as the appliance reports it; null for a name of no known program. */
object ProgramIdParser {
    @JvmStatic
    fun fromName(name: String): ProgramId? = ProgramId.entries.firstOrNull { it.value() == name }
}
