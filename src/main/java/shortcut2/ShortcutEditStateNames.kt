package shortcut2

import app.editor.DialogUiModel
import app.editor.EditorMode
import app.editor.ShortcutUiModel
import app.shortcuts.edit.EditShortcutViewState
import app.shortcuts.edit.ShortcutChange

/*
 * The shortcut editor's state under the names the shortcut edit view model (ShortcutEditViewModel)
 * gives its parts; the same state: the editor mode, the shortcut list model (whose save button the
 * view model shows and enables), the dialog and the pending changes.
 */

/** The editor state built from the view model's names. */
fun ApplianceShortcutViewState(
    mode: EditorMode,
    saveVisible: Boolean,
    favoriteEdit: ShortcutUiModel,
    saveEnabled: Boolean,
    appProgramEdit: DialogUiModel,
    appProgramUpdate: EditShortcutViewState,
): ApplianceShortcutViewState = ApplianceShortcutViewState(
    viewMode = mode,
    isLoading = false,
    shortcutUiModel = favoriteEdit.copy(isSaveButtonVisible = saveVisible, isSaveButtonEnabled = saveEnabled),
    showDialog = false,
    dialogUiModel = appProgramEdit,
    editShortcutViewState = appProgramUpdate,
)

val ApplianceShortcutViewState.mode: EditorMode get() = viewMode
val ApplianceShortcutViewState.favoriteEdit: ShortcutUiModel get() = shortcutUiModel
val ApplianceShortcutViewState.appProgramEdit: DialogUiModel get() = dialogUiModel
val ApplianceShortcutViewState.appProgramUpdate: EditShortcutViewState get() = editShortcutViewState
val ApplianceShortcutViewState.saveEnabled: Boolean get() = shortcutUiModel.isSaveButtonEnabled
val ApplianceShortcutViewState.saveVisible: Boolean get() = shortcutUiModel.isSaveButtonVisible

/** A copy with the parts the view model names changed. */
fun ApplianceShortcutViewState.copy(
    mode: EditorMode = viewMode,
    saveVisible: Boolean = shortcutUiModel.isSaveButtonVisible,
    favoriteEdit: ShortcutUiModel = shortcutUiModel,
    saveEnabled: Boolean = shortcutUiModel.isSaveButtonEnabled,
    appProgramEdit: DialogUiModel = dialogUiModel,
    appProgramUpdate: EditShortcutViewState = editShortcutViewState,
): ApplianceShortcutViewState = copy(
    viewMode = mode,
    shortcutUiModel = favoriteEdit.copy(isSaveButtonVisible = saveVisible, isSaveButtonEnabled = saveEnabled),
    dialogUiModel = appProgramEdit,
    editShortcutViewState = appProgramUpdate,
)

/** The pending changes of the shortcut slots. */
val EditShortcutViewState.changes: List<ShortcutChange> get() = selectedShortcutChanges

/** A copy with other pending [changes]. */
fun EditShortcutViewState.copy(changes: List<ShortcutChange>): EditShortcutViewState =
    copy(selectedShortcutChanges = changes)

/**
 * The pending-changes state built from the view model's names: the [shortcut] being updated, the
 * pending [changes], the name chosen in the [dialog], whether saving is enabled ([favoriteSaved])
 * and whether the save succeeded ([appProgramSaved]).
 */
fun EditShortcutViewState(
    shortcut: app.editor.ShortcutUpdateUiModel,
    changes: List<ShortcutChange>,
    dialog: String?,
    favoriteSaved: Boolean,
    appProgramSaved: Boolean,
): EditShortcutViewState = EditShortcutViewState(
    shortcutUpdateUiModel = shortcut,
    selectedShortcutChanges = changes,
    selectedEditShortcutName = dialog,
    isEditSaveButtonEnabled = favoriteSaved,
    isSavedSuccess = appProgramSaved,
)
