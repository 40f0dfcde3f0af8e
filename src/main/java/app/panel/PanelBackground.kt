package app.panel

import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting

/** The background of a full panel: the theme's own (the panel's default power mode). */
val PanelBackground: PowerModeSetting
    get() = LowPowerMode.INSTANCE
