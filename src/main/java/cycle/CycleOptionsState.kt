package cycle

/** A cycle option by its [id]. */
data class CycleOption(val id: String)

/** The options of a cycle, in the order shown, each with its current value. */
data class CycleOptionsState(val options: List<Pair<CycleOption, Any?>> = emptyList())
