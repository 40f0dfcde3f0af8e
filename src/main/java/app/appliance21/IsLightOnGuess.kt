/*
 * An oven event that carries a cavity position and a guessed light state.
 */
package app.appliance21

import appliance.oven.CavityPosition

data class IsLightOnGuess(
    val cavityPosition: CavityPosition,
    val isLightOnGuess: Boolean
) : OvenEvent()
