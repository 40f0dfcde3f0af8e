package presets

/**
 * The scheduler's preset detail screen state (care.scheduler.preset.ScheduleEditViewModel): its
 * [title], [description], the [locationText] of the price zone, the [costText] and the preset's
 * [items]; all empty until the preset is loaded.
 */
data class PresetDetailState(
    val title: String = "",
    val description: String = "",
    val locationText: String = "",
    val costText: String = "",
    val items: List<Any?> = emptyList(),
)
