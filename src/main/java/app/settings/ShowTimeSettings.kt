package app.settings

import app.ui.screen.BaseSingleton

/** The settings screen shows its time settings (a time field was changed or confirmed). */
object ShowTimeSettings : BaseSingleton
