package app.shortcuts.edit

import app.editor.ShortcutUpdateUiModel

/**
 * Holds pending shortcut edits alongside flags for save enablement and outcome.
 */
data class EditShortcutViewState(
    val shortcutUpdateUiModel: ShortcutUpdateUiModel,
    val selectedShortcutChanges: List<ShortcutChange>,
    val selectedEditShortcutName: String?,
    val isEditSaveButtonEnabled: Boolean,
    val isSavedSuccess: Boolean,
)
