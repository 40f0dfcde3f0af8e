package app.ui10

import app.api.Keys
import app.coldstorage.TemperatureSetting
import app.connectivity2.ResourceStrings
import app.filter.Temperature

/**
 * The shared behaviour of [TemperatureSetting]s (their default members in compiled form), which the
 * drawer presets hand on to.
 */
object TemperatureSettingDefaults {
    /** [temperature] in whole degrees of the user's unit, with the degree sign ("7°"). */
    @JvmStatic
    fun formatTemperature(setting: TemperatureSetting, temperature: Temperature): String =
        ResourceStrings.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), temperature.value().toString())

    /**
     * The setting itself when its range reads [offset] whole degrees in the user's unit, else null
     * (so a caller compares `setting.withOffset(i)` with the setting to learn whether it sits at i).
     */
    @JvmStatic
    fun withOffset(setting: TemperatureSetting, offset: Int): TemperatureSetting? =
        if (setting.range.value() == offset) setting else null
}
