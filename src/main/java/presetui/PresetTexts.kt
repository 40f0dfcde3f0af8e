package presetui

import app.api.Keys
import app.api.TextKey
import kotlinx.datetime.LocalTime
import localization.Localizer
import presets.PresetType

/** The texts of the scheduler's preset screen: the [localizer] and the start time's format. */
class PresetTexts(val localizer: Localizer) {

    /** [time] as hours and minutes, two digits each ("07:30"). */
    fun formatTime(time: LocalTime): String =
        time.hour.toString().padStart(2, '0') + ":" + time.minute.toString().padStart(2, '0')

    companion object {
        /** The subtitle key of a preset of [type] (the preset list's label keys of the two kinds). */
        @JvmStatic
        fun subtitleKey(type: PresetType): TextKey = when (type) {
            PresetType.READY_WHEN_WAKEUP -> Keys.keyOf("Preset_Wakeup")
            PresetType.START_WHEN_ENERGY_IS_CHEAPEST -> Keys.keyOf("Preset_Cheapest")
        }
    }
}
