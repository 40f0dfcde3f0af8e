package program

/** A program option by its [id]. */
data class ProgramOption(val id: String)

/** The options of a program, in the order shown, each with its current value. */
data class ProgramOptionsState(val options: List<Pair<ProgramOption, Any?>> = emptyList())
