package programs

import schedules.ProgramStep

/** A remote program: its [id] and [steps]. */
data class RemoteProgram(val id: Int, val steps: List<ProgramStep> = emptyList())

/** The programs a remote control sheet offers. */
data class ProgramConfig(val programs: List<RemoteProgram> = emptyList())
