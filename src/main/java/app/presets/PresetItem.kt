package app.presets

/**
 * One preset of the care scheduler as its lists show it: the preset's id (its index in the
 * settings), its name and the name of its icon.
 */
data class PresetItem(
    val id: Int,
    val name: String,
    val icon: String,
    /** Whether the preset is switched on and offered (only those are listed). */
    val enabled: Boolean = true,
)
