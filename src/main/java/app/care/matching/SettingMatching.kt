package app.care.matching

import app.appliance.display.SettingValue
import app.appliance.settings.Setting
import app.appliance.values.SettingPath

object SettingMatching {
    /** Whether any of [selections] is one of [settings]. */
    fun matches(selections: List<SettingValue>, settings: Set<Setting>): Boolean =
        selections.any { Setting.from(SettingPath(it.key)) in settings }
}
