/*
 * Holds the immutable UI state for an editor screen: texts, save button flags, list items,
 * shortcut info and an info message with its visibility flag.
 */
package app.editor

import app.editor.ShortcutItem as ShortcutListItem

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
) {
    /**
     * The short argument names map onto fields. The save button stays disabled, the item list
     * stays empty and the info message stays hidden through the defaults.
     */
    constructor(title: String, subtitle: String, submitCTA: String, showSubmitFab: Boolean, shortcutInfo: ShortcutInfo, infoText: String) : this(
        toolbarTitle = title,
        description = subtitle,
        buttonTitle = submitCTA,
        isSaveButtonVisible = showSubmitFab,
        shortcutInfo = shortcutInfo,
        cantChangeSetting = infoText
    )

    /** Whether the save button shows. */
    val isButtonVisible: Boolean get() = isSaveButtonVisible

    /** Whether the save button is shown disabled. */
    val isButtonDisabled: Boolean get() = !isSaveButtonEnabled
}
