package app.editor

import app.editor.ShortcutItem as ShortcutListItem

/**
 * Screen state for the shortcut editor; the save button starts hidden-disabled only by flag,
 * visible by default.
 */
data class ShortcutUiModel(
    val toolbarTitle: String,
    val description: String,
    val buttonTitle: String,
    val isSaveButtonEnabled: Boolean = false,
    val isSaveButtonVisible: Boolean = true,
    val items: List<ShortcutListItem> = emptyList(),
    val shortcutInfo: ShortcutInfo,
    val cantChangeSettingVisible: Boolean = false,
    val cantChangeSetting: String
)
