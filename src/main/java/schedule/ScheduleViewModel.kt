package schedule

import androidx.lifecycle.ViewModel
import localization.Localizer
import presetui.PresetTexts

/** The scheduler's preset screen: its texts ([localizer], [presetTexts]). */
class ScheduleViewModel(val localizer: Localizer) : ViewModel() {
    val presetTexts: PresetTexts = PresetTexts(localizer)
}
