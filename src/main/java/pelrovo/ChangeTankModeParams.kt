/*
 * Holds a tank configuration, a detergent mode and an optional dose.
 */
package pelrovo

import app.galrora.PelrovoTankConfiguration
import app.galrora.DetergentMode

data class ChangeTankModeParams(
    val tankConfiguration: PelrovoTankConfiguration,
    val mode: DetergentMode,
    val dose: Int?
)
