package foodprobe

import probe.AssistedFoodProbeProgram

/** Gives the food probe items (core temperatures) of the program [programId]. */
interface FoodProbeItemsProvider {
    fun items(programId: String, program: AssistedFoodProbeProgram, selected: Any?, assisted: Boolean): List<*>
}
