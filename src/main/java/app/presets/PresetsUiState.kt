package app.presets

/**
 * The state of the care scheduler's presets screen: the [presets], its texts ([title], [editTitle],
 * [introText]), the list rows built from the presets ([presetItems]), the preset being edited
 * ([editedPreset], null for none) and the error text ([errorText], empty for none).
 */
data class PresetsUiState(
    val presets: List<Any?>,
    val title: String,
    val editTitle: String,
    val introText: String,
    val presetItems: List<Any?>,
    val editedPreset: Any?,
    val errorText: String,
)
