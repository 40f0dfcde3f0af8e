package shortcut2

import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.editor.EditorMode
import app.editor.ProgramTemplate
import app.editor.ShortcutItem
import app.evlator.ApplianceComponentFilter
import app.solronix.mapping.ShortcutItemMapper
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState

// What ShortcutEditViewModel reads under the names and forms it uses.

/** The favorite a shortcut slot holds, as the editor's filter reads it; null or blank while the slot is free. */
val ProgramTemplate.description: String?
    get() = favoriteName

/** The rows of the shortcut editor for the appliance's slots [favorites] in [viewMode]. */
suspend fun ShortcutItemMapper.buildViewState(
    appliance: Appliance?,
    favorites: List<ProgramTemplate>,
    viewMode: EditorMode,
): List<ShortcutItem> = buildShortcutItems(appliance, favorites, viewMode)

/** Whether a favorite may be taken off the appliance's shortcut slots: where the appliance's slots can be edited at all. */
fun ApplianceComponentFilter.isRemovable(appliance: Appliance?): Boolean = isSupported(appliance)

/** The app state the store holds. */
internal fun FlowViewModel.get(): AppState = getState() as AppState

/** The appliance the screens show: the selected one. */
internal val ApplianceListState.current: Appliance?
    get() = currentSource
