package shortcut2

import app.editor.DialogUiModel
import app.editor.EditorMode
import app.editor.ShortcutUiModel
import app.editor.ShortcutUiModel2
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
    favoriteEdit: ShortcutUiModel2,
    saveEnabled: Boolean,
    appProgramEdit: DialogUiModel,
    appProgramUpdate: EditShortcutViewState,
): ApplianceShortcutViewState = ApplianceShortcutViewState(
    viewMode = mode,
    isLoading = !favoriteEdit.isReady,
    shortcutUiModel = favoriteEdit.toShortcutUiModel(saveVisible, saveEnabled, null),
    showDialog = false,
    dialogUiModel = appProgramEdit,
    editShortcutViewState = appProgramUpdate,
)

/**
 * The list model as the view model reads it: the toolbar title, the text under it, the note below
 * the list, loaded while the state is not loading, the help card, the button title and the rows.
 */
val ApplianceShortcutViewState.favoriteEdit: ShortcutUiModel2
    get() = ShortcutUiModel2(
        title = shortcutUiModel.toolbarTitle,
        subtitle = shortcutUiModel.description,
        description = shortcutUiModel.cantChangeSetting,
        isReady = !isLoading,
        info = shortcutUiModel.shortcutInfo,
        buttonText = shortcutUiModel.buttonTitle,
        items = shortcutUiModel.items,
    )
val ApplianceShortcutViewState.mode: EditorMode get() = viewMode
val ApplianceShortcutViewState.appProgramEdit: DialogUiModel get() = dialogUiModel
val ApplianceShortcutViewState.appProgramUpdate: EditShortcutViewState get() = editShortcutViewState
val ApplianceShortcutViewState.saveEnabled: Boolean get() = shortcutUiModel.isSaveButtonEnabled
val ApplianceShortcutViewState.saveVisible: Boolean get() = shortcutUiModel.isSaveButtonVisible

/** A copy with the parts the view model names changed. */
fun ApplianceShortcutViewState.copy(
    mode: EditorMode = viewMode,
    saveVisible: Boolean = shortcutUiModel.isSaveButtonVisible,
    favoriteEdit: ShortcutUiModel2 = this.favoriteEdit,
    saveEnabled: Boolean = shortcutUiModel.isSaveButtonEnabled,
    appProgramEdit: DialogUiModel = dialogUiModel,
    appProgramUpdate: EditShortcutViewState = editShortcutViewState,
): ApplianceShortcutViewState = copy(
    viewMode = mode,
    isLoading = !favoriteEdit.isReady,
    shortcutUiModel = favoriteEdit.toShortcutUiModel(saveVisible, saveEnabled, shortcutUiModel),
    dialogUiModel = appProgramEdit,
    editShortcutViewState = appProgramUpdate,
)

/** The editor's list model from the view model's one; [previous] keeps whether the note shows. */
private fun ShortcutUiModel2.toShortcutUiModel(saveVisible: Boolean, saveEnabled: Boolean, previous: ShortcutUiModel?) = ShortcutUiModel(
    toolbarTitle = title,
    description = subtitle,
    buttonTitle = buttonText,
    isSaveButtonEnabled = saveEnabled,
    isSaveButtonVisible = saveVisible,
    items = items,
    shortcutInfo = info,
    cantChangeSettingVisible = previous?.cantChangeSettingVisible ?: false,
    cantChangeSetting = description,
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
