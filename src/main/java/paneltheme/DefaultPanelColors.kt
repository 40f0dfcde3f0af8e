package paneltheme

import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting

/** The colours of a panel that asks for the default ones: those of the normal power mode. */
val DefaultPanelColors: PowerModeSetting = LowPowerMode.INSTANCE
