package app.appliance.settings

import app.appliance.values.SettingPath

/** The user selections that care cards read, by the key (path) of each. */
enum class Setting {
    Program,
    DryingTime,
    HumidityTarget,
    DryMode,
    WetMode,
    AnalogTemperature,
    AnalogSpinSpeed;

    fun key(): String = SettingGroup.UserSelections.path() + "/" + name

    companion object {
        /** The setting at [path]; null for one that is not listed here. */
        fun from(path: SettingPath): Setting? = entries.firstOrNull { it.key() == path.value }
    }
}
