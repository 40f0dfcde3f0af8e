package app.program

/** A program the user may select; [available] when the appliance offers it now. */
data class ProgramSelection(val key: String = "", val available: Boolean = true)
