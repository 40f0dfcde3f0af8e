package app.ui10

import app.display.mode.PowerModeSetting

/** The power modes a panel is drawn in, by the names the map screens give them. */
object PowerModes {
    /** The theme's own colors (the panel's default). */
    val LowPowerMode: PowerModeSetting
        get() = app.display.mode.LowPowerMode.INSTANCE

    /** The panel's default power mode. */
    val Default: PowerModeSetting
        get() = app.display.mode.LowPowerMode.INSTANCE
}
