/*
 * Lists per-cavity control states; EMPTY, with no cavities, is the fallback.
 */
package app.appliance21

data class OvenControlsViewState(
    val cavityStates: List<OvenCavityControlsViewState>
) {
    companion object {
        val EMPTY = OvenControlsViewState(emptyList())
    }
}
