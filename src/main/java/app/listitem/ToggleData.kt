package app.listitem

import app.screens2.ListItemData

/**
 * Data class for toggle configuration
 * @param isToggleOn Current state of the switch
 * @param isToggleEnabled Whether the switch can be interacted with
 * @param toggleTestTag Test tag for the switch component
 * @param onToggleCheckedChange Callback for state changes
 */
data class ToggleData(
    val isToggleOn: Boolean,
    val isToggleEnabled: Boolean = true,
    val toggleTestTag: String = "ListItemDataForRightPart toggle data",
    val onToggleCheckedChange: (Boolean) -> Unit
) : ListItemData()
