/*
 * Fetches program templates for viewModel.lastFavorites through the shortcut use case and routes
 * them by the current view mode. Create prepares a new shortcut, Edit syncs favorite changes and
 * MeatBall shows the favorites list. Afterwards it refreshes button visibility and, when an
 * appliance is present, pushes FilterStateUpdate(12) with whether that appliance is disconnected.
 * A failure emits an error snackbar and returns before any of these steps.
 */
package shortcut2

import app.appliance.model.ConnectionState
import app.editor.EditorMode
import kotlinx.coroutines.CoroutineScope
import app.api.Keys
import app.flow12.Failure
import app.flow12.Success
import app.shortcut.GetShortcutData
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.dispatch.FilterStateUpdate
import app.editor.ProgramTemplate
import core.TextResolver

/** Loads the shortcuts for the last favorites and hands them to the current editor mode. */
class LoadShortcutsCoroutine(
    val viewModel: ShortcutEditViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val result = viewModel.getShortcutUseCase.execute(GetShortcutData(viewModel.lastFavorites))
        val favorites = when (result) {
            is Failure -> {
                viewModel.emitEvent(
                    SnackbarMessage(
                        TextResolver.resolve(Keys.keyOf("Error_SomethingWentWrong_Title")),
                        SnackbarType.ERROR,
                    ),
                )
                return
            }
            is Success -> result.data as List<ProgramTemplate>
            // The use case gives only these two.
            else -> error("GetShortcutUseCase gave $result")
        }

        // Reads viewMode from the current state, so it must already be set; InitShortcutsCoroutine
        // sets it before launching this.
        when (viewModel.uiState.value.viewMode) {
            EditorMode.Create -> viewModel.prepareNewShortcut(favorites)
            EditorMode.Edit -> viewModel.syncFavoriteChanges(favorites)
            EditorMode.MeatBall -> viewModel.showFavoritesList(favorites)
        }

        viewModel.updateButtonVisibility()

        val appliance = viewModel.currentAppliance()
        if (appliance != null) {
            val disconnected = appliance.connectionState == ConnectionState.Disconnected
            // Sends true only for ConnectionState.Disconnected; any other connection state sends
            // false.
            viewModel.updateState(FilterStateUpdate(12, disconnected))
        }
    }
}
