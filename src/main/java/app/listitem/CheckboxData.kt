package app.listitem

import app.screens2.ListItemData as ListItemContent

/**
 * Data class for checkbox configuration
 * @param isChecked Current checked state
 * @param isEnabled Whether the checkbox can be interacted with
 * @param onCheckedChange Callback when checked state changes
 */
data class CheckboxData(
    val isChecked: Boolean,
    val isEnabled: Boolean = true,
    val onCheckedChange: (Boolean) -> Unit
) : ListItemContent()
