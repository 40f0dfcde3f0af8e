/*
 * Holds the expanded oven hero state, with one entry per cavity position.
 */
package app.help

import appliance.oven.CavityPosition as OvenCavityId

data class OvenExpandedHeroViewState(
    val ovenName: String,
    val imageUrl: String?,
    val hasError: Boolean,
    val cavityStates: Map<OvenCavityId, OvenCavityHeroViewState>
) {
    companion object {
        /**
         * EMPTY and ERROR differ only in hasError, and both show a dash as the name.
         */
        val EMPTY = OvenExpandedHeroViewState("-", null, false, emptyMap())
        val ERROR = OvenExpandedHeroViewState("-", null, true, emptyMap())
    }
}
