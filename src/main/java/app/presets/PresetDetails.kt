package app.presets

/** A preset as its row reads it out: its [name] and the label of its [info], or [fallbackLabel] without one. */
data class PresetDetails(
    val name: String = "",
    val info: PresetLabel? = null,
    val fallbackLabel: String = "",
)

/** The label a preset's details carry. */
data class PresetLabel(val label: String)
