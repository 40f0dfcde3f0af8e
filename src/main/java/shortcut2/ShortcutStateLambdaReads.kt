package shortcut2

import app.appliance.model.Appliance
import app.editor.EditorMode
import app.editor.ShortcutUiModel
import app.editor.ShortcutUpdateUiModel
import app.favorite.Favorite
import app.shortcuts.edit.EditShortcutViewState
import app.solronix.mapping.ShortcutItemMapper

// What ShortcutStateLambda reads under the names it uses.

/** The editor's list model for [appliance], the favorite being edited and the editor mode: the mapper's view state. */
fun ShortcutItemMapper.toShortcutUiModel(appliance: Appliance?, favorite: Favorite, viewMode: EditorMode): ShortcutUiModel =
    buildViewState(appliance, favorite, viewMode)

/** The card that offers the shortcut update for [appliance]. */
fun ShortcutItemMapper.toShortcutUpdateUiModel(appliance: Appliance?): ShortcutUpdateUiModel = buildShortcutCard(appliance)

/** A copy with another list model ([shortcut]) and pending-changes state. */
fun ApplianceShortcutViewState.copy(
    shortcut: ShortcutUiModel,
    editShortcutViewState: EditShortcutViewState,
): ApplianceShortcutViewState = copy(shortcutUiModel = shortcut, editShortcutViewState = editShortcutViewState)

/** A copy with another update card. */
fun EditShortcutViewState.copy(shortcutUpdate: ShortcutUpdateUiModel): EditShortcutViewState =
    copy(shortcutUpdateUiModel = shortcutUpdate)
