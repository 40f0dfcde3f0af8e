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
    /** The "start now" choice; null while the preset offers none. */
    val startNowValue: StartNowValue? = null,
) {
    /** The state without a "start now" choice (the Java view model's initial state). */
    constructor(title: String, description: String, locationText: String, costText: String, items: List<Any?>) :
        this(title, description, locationText, costText, items, null)
}
