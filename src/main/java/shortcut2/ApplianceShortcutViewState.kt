/*
 * Holds the appliance shortcut screen's view state: editor mode, loading flag, shortcut and dialog
 * models, the edit-shortcut sub-state and an optional footer.
 */
package shortcut2

import app.editor.DialogUiModel
import app.editor.EditorMode
import app.editor.ShortcutUiModel
import app.shortcuts.edit.EditShortcutViewState
import state.ViewState

/**
 * The footer is hidden and null unless a caller sets showFooter and footer explicitly.
 */
data class ApplianceShortcutViewState(
    val viewMode: EditorMode,
    val isLoading: Boolean,
    val shortcutUiModel: ShortcutUiModel,
    val showDialog: Boolean,
    val dialogUiModel: DialogUiModel,
    @JvmField
    val editShortcutViewState: EditShortcutViewState,
    val showFooter: Boolean = false,
    val footer: String? = null
) : ViewState
