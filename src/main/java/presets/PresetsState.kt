package presets

import app.presets.PresetItem
import app.snackbar.SnackbarType

/**
 * The scheduler presets screen's state (care.scheduler.preset.PresetsViewModel): the preset
 * [items], the screen's [title], the snackbar [message] with its [actionLabel] and [snackbarType]
 * (none while null), the [selectedItems] and the [description] under the title.
 */
data class PresetsState(
    val items: List<PresetItem> = emptyList(),
    val title: String = "",
    val message: String = "",
    val actionLabel: String = "",
    val selectedItems: List<PresetItem> = emptyList(),
    val snackbarType: SnackbarType? = null,
    val description: String = "",
)
