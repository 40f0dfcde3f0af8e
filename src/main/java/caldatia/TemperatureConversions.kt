package caldatia

import app.brightness.ColorTemperature

/**
 * The receiver form of app.ui11.toTemperature, as app/settings/actions/SettingChangeHandler.kt calls
 * it: the selected index (0 warm, 1 cool, 2 neutral) as its colour temperature.
 */
fun Int.toTemperature(): ColorTemperature = app.ui11.toTemperature(this)
