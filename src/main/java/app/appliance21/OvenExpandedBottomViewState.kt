/*
 * Holds per-cavity bottom states; anyCavityActive, computed once at construction, is true when any
 * cavity has progress.
 */
package app.appliance21

import appliance.oven.CavityPosition

data class OvenExpandedBottomViewState(
    val cavityStates: Map<CavityPosition, OvenCavityBottomViewState>,
) {
    val anyCavityActive: Boolean = cavityStates.values.any { it.progress }

    companion object {
        val EMPTY = OvenExpandedBottomViewState(cavityStates = emptyMap())
    }
}
