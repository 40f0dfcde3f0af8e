/*
 * Wraps one tank configuration in a single-field parameter object.
 */
package pelrovo

import app.galrora.PelrovoTankConfiguration

data class ToggleTankEnabledParams(
    val tankConfiguration: PelrovoTankConfiguration
)
