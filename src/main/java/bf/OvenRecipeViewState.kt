/*
 * Maps each cavity key to its recipe state; EMPTY holds no cavities.
 */
package bf

data class OvenRecipeViewState(
    val cavityStates: Map<*, OvenCavityRecipeViewState>
) {
    companion object {
        @JvmField
        val EMPTY = OvenRecipeViewState(cavityStates = emptyMap<Any?, OvenCavityRecipeViewState>())
    }
}
