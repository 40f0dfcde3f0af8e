package shortcut2

import app.appliance.model.Appliance
import app.editor.ProgramTemplate
import app.editor.ShortcutItem
import app.editor.ShortcutUiModel2
import app.favorite.Favorite
import app.shortcut.SetShortcutData
import app.shortcuts.edit.EditShortcutViewState
import app.shortcuts.edit.ShortcutAction
import app.shortcuts.edit.ShortcutChange
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.solronix.mapping.ShortcutItemMapper
import app.flow12.OptionalValue
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import kotlinx.coroutines.flow.StateFlow
import presentation.NavigationTarget

/*
 * The shortcut editor (ShortcutEditViewModel) under the names its save (SaveShortcutsCoroutine) gives
 * its parts: the editor's state, the favorite put on the shortcuts ([shortcutTarget]), the shortcut
 * rows ([programs]) and their pending changes ([changeSet]), the names of the shortcut slots
 * ([nameProvider]), the snackbar and the navigation.
 */

/** The editor's state as a flow (the view model's state). */
fun ShortcutEditViewModel.state(): StateFlow<ApplianceShortcutViewState> = state

/** The favorite being put on the appliance's shortcuts. */
val ShortcutEditViewModel.shortcutTarget: Favorite get() = favoriteEdit

/** The appliance whose shortcuts are edited (the selected one). */
fun ShortcutEditViewModel.appliance(): Appliance? = currentAppliance()

/** What names the appliance's shortcut slots: the shortcut mapper of the selected appliance. */
fun ShortcutEditViewModel.nameProvider(): ShortcutItemMapper = createFavoritesHelper()

/** The name of the shortcut slot [template] of [appliance]. */
fun ShortcutItemMapper.nameOf(appliance: Appliance?, template: ProgramTemplate): String = shortcutLabel(appliance, template)

/** Shows [message] as the editor's snackbar (one of its side effects). */
fun ShortcutEditViewModel.showSnackbar(message: SnackbarMessage) = emitEvent(message)

/** Goes to [event] through the editor's navigator; the editor's navigation takes no further options. */
fun ShortcutEditViewModel.navigate(event: NavigationTarget, navOptions: Any?) = handleNavigation(event, applianceSessionProvider)

/** The editor's navigation options: none (its navigator takes none). */
val ShortcutEditViewModel.navOptions: Any? get() = null

/** The shortcut rows of the editor. */
val ApplianceShortcutViewState.programs: ShortcutUiModel2 get() = favoriteEdit

/** The pending changes of the shortcut rows. */
val ApplianceShortcutViewState.changeSet: EditShortcutViewState get() = editShortcutViewState

/** The shortcut slot of a row. */
val ShortcutItem.template: ProgramTemplate get() = id

/** The shortcut slot a change is for. */
val SetShortcutData.template: ProgramTemplate get() = shortcutSetting

/** Whether the row is selected. */
val ShortcutItem.isSelected: Boolean get() = selected

/** What the pending change does to its row. */
val ShortcutChange.action: ShortcutAction get() = operation

/** The favorite's name, as the snackbars show it. */
val Favorite.displayName: String get() = favoriteName

/** Stores the shortcut changes [events] on the appliance (SetShortcutUseCase.setShortcuts): a Success or a Failure. */
suspend fun SetShortcutUseCase.execute(events: List<SetShortcutData>): OptionalValue = setShortcuts(events)

/** A snackbar of [message], of the kind [snackbarType]. */
fun SnackbarMessage(message: String, snackbarType: SnackbarType): SnackbarMessage = SnackbarMessage(message, snackbarType)

/**
 * The changes the shortcut editor's save makes to its state: saving blocks the editor (it shows as
 * loading) until it ends; a saved change set ends the save and marks it succeeded.
 */
object ShortcutEditUpdates {
    fun ShortcutEditChange(isSaving: Boolean): (ApplianceShortcutViewState) -> ApplianceShortcutViewState =
        { state -> state.copy(isLoading = isSaving) }

    val ShortcutSaved: (ApplianceShortcutViewState) -> ApplianceShortcutViewState =
        { state -> state.copy(isLoading = false, editShortcutViewState = state.editShortcutViewState.copy(isSavedSuccess = true)) }
}
