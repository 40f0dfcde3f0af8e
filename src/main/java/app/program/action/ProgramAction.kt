package app.program.action

import app.program.ProgramSelection

/** Enables or disables [selection] in the program list; [kind] is the action's code. */
data class ProgramAction(val enabled: Boolean, val selection: ProgramSelection, val kind: Int)
