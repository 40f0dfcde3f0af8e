package app.remote

import app.api.Keys
import app.api.TextKey

/**
 * A light setting of the hood's auto scheduling (a brightness level or a colour temperature): the
 * label key it is shown by and its colour (packed ARGB) on the schedule chart.
 */
data class LightSetting(val key: String, val color: Long = 0xFFFFFFFF) {
    fun label(): TextKey = Keys.textKey(key)

    fun colorValue(): Long = color
}

/** One entry of the light schedule: from [hour] on, the light at [brightness] (0-100) in its levels. */
data class LightScheduleEntry(
    val hour: Int,
    val brightness: Float,
    val brightnessLevel: LightSetting,
    val colorTemperature: LightSetting,
)

/**
 * The hood light's auto scheduling: whether the automatic mode is on ([isOn]), the manual setting
 * ([currentSetting]: colour temperature, brightness level), the day's [schedule], its [description]
 * and the schedule entry picked on screen ([selectedIndex], -1 for none).
 */
data class SelectionState(
    val isOn: Boolean = false,
    val currentSetting: Pair<LightSetting, LightSetting> = Pair(LightSetting(""), LightSetting("")),
    val schedule: List<LightScheduleEntry> = emptyList(),
    val description: String = "",
    val selectedIndex: Int = -1,
)
