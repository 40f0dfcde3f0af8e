package app.presets

import kotlinx.datetime.LocalTime

/** The preset a preset detail screen shows: whether it is switched on and its start time (null when none is set). */
data class PresetUiDetail(val enabled: Boolean, val time: LocalTime?)

/**
 * The state of the scheduler preset detail section: its [title], the [header] of its start time,
 * the [preset] shown (null while none is loaded) and the error lines shown under it ([errors]).
 */
data class PresetUiState(
    val title: String,
    val header: String,
    val preset: PresetUiDetail?,
    val errors: List<String> = emptyList(),
)
