package probe

/** An assisted cooking program run with the food probe: the oven [program] it runs. */
data class AssistedFoodProbeProgram(val program: Any?)
