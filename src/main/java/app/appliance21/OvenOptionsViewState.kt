/*
 * Maps each cavity position to its options view state; EMPTY has no cavities.
 */
package app.appliance21

import appliance.oven.CavityPosition

data class OvenOptionsViewState(
    val cavityStates: Map<CavityPosition, OvenCavityOptionsViewState>,
) {
    companion object {
        val EMPTY = OvenOptionsViewState(cavityStates = emptyMap())
    }
}
