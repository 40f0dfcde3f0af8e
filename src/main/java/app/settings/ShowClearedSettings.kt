package app.settings

import app.ui.screen.BaseSingleton

/** The settings screen shows its settings as cleared (a setting was cleared). */
object ShowClearedSettings : BaseSingleton
