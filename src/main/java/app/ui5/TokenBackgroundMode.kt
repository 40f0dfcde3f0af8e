package app.ui5

import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting

/** The background of a panel drawn in the design tokens' colours (the panel's default power mode). */
val TokenBackground: PowerModeSetting
    get() = LowPowerMode.INSTANCE
