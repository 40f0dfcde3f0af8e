package app.programs

import app.appliance.display.SettingValue

/** Puts one changed setting value into a group's settings. */
object SettingsMerger {
    /** [settings] with [value] in place of the entry of the same key, or with [value] added where none has that key. */
    fun merge(settings: List<SettingValue>, value: SettingValue): List<SettingValue> =
        if (settings.any { it.key == value.key }) settings.map { if (it.key == value.key) value else it }
        else settings + value
}
