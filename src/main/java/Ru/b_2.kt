package Ru

import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting

/** The panel colours as the compiled favourites screens pass them: [a] the default display mode's. */
object b_2 {
    @JvmField
    val a: PowerModeSetting = LowPowerMode.INSTANCE
}
