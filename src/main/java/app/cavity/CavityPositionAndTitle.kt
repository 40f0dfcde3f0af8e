/*
 * Pairs a cavity position with a display title as an immutable value.
 */
package app.cavity

import appliance.oven.CavityPosition

data class CavityPositionAndTitle(
    val cavityPosition: CavityPosition,
    val title: String,
)
