/*
 * Immutable state of the shortcut edit screen; all properties except selectedShortcutChanges are
 * exposed to Java as fields.
 */
package app.shortcuts.edit

import app.editor.ShortcutUpdateUiModel

data class EditShortcutViewState(
    @JvmField val shortcutUpdateUiModel: ShortcutUpdateUiModel,
    val selectedShortcutChanges: List<ShortcutChange>,
    @JvmField val selectedEditShortcutName: String?,
    @JvmField
    val isEditSaveButtonEnabled: Boolean,
    @JvmField val isSavedSuccess: Boolean,
)
