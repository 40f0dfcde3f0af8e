/*
 * Maps a program id to the ProgramOption with that value, or NONE otherwise.
 */
package app.appliance.config

object ProgramIdLookup {
    fun findProgramById(id: String): ProgramOption =
        ProgramOption.values().firstOrNull { it.value == id } ?: ProgramOption.NONE
}
