/*
 * The one save operation SaveSettingAction calls with a setting and value.
 */
package app.settingscontrol

import app.settingsmodel.SettingModel

/** Saves settings. */
interface SettingController {
    fun save(setting: SettingModel, value: Any?)
}
