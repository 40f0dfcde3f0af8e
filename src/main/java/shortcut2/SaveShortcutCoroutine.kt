/*
 * Saves the selected favorite as a shortcut for the given program template and reports the outcome
 * to the user. It applies update 23, reads the favorites from the current
 * FavoriteSelectionViewState and passes a one-item SetShortcutData list to setShortcutUseCase. On
 * Failure it logs, shows a generic error snackbar and applies update 24. On Success it applies
 * update 25, navigates to the appliance shortcut screen in MeatBall mode, shows a success snackbar
 * and then applies update 20.
 */
package shortcut2

import app.editor.EditorMode
import app.editor.ProgramTemplate
import app.flow12.Failure
import app.flow12.Outcome
import app.flow12.Success
import app.navigation5.ToApplianceShortcutScreen
import app.screen.NavigationEvent
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.api.Keys
import app.internal.StringFormatter
import app.shortcut.SetShortcutData
import app.state.ShortcutStateUpdate
import app.ui10.logDebug
import app.ui10.logInfo
import caldatia.StringChunker
import shortcut.ShortcutError

suspend fun saveShortcut(viewModel: SetShortcutViewModel, shortcutParam: ProgramTemplate) {
    viewModel.updateState2(ShortcutStateUpdate(23))
    // The caller must only invoke this while uiState holds a FavoriteSelectionViewState, or the
    // cast throws.
    val currentState = viewModel.uiState.value as FavoriteSelectionViewState
    val log = viewModel.datadogLogger
    val favorites = currentState.favorites
    // first throws if no favorite is selected; loadFavorites marks only the first remaining
    // favorite, so an empty favorites list reaches this throw.
    val selectedFavorite = favorites.first { it.isSelected }
    // Exactly one unpaired entry is sent, built from the template and the selected favorite.
    val setShortcutDataList: List<SetShortcutData> = listOf(
        SetShortcutData(
            favoriteData = shortcutParam,
            favorite = selectedFavorite,
            isPairedShortcut = false
        )
    )
    val result: Outcome<ShortcutError, Unit> = viewModel.setShortcutUseCase(setShortcutDataList)
    when(result) {
        is Failure -> {
            log.logDebug(
                message = "FavoriteSelectionViewModel unable to save shortcut ${result.error}"
            )
            // A generic error message should be displayed always.
            viewModel.sendEvent(
                SnackbarMessage(
                    message = StringFormatter.getString(Keys.of("Error_SomethingWentWrong_Title")),
                    type = SnackbarType.ERROR,
                )
            )
            viewModel.updateState2(ShortcutStateUpdate(24))
        }
        is Success -> {
            viewModel.updateState2(ShortcutStateUpdate(25))
            viewModel.handleNavigation(
                NavigationEvent(
                    event = ToApplianceShortcutScreen(
                        editorMode = EditorMode.MeatBall
                    )
                ),
                viewModel.eventRouter
            )
            // The label from favoritesRepository for the current shortcut and template fills the
            // icon slot of the success message.
            val icon = viewModel.favoritesRepository.get(viewModel.currentShortcut)
                .label(viewModel.currentShortcut, shortcutParam)
            // State is re-read after the earlier updates; firstOrNull with orEmpty gives an empty
            // name instead of throwing when no selection remains.
            val latestState = viewModel.uiState.value as FavoriteSelectionViewState
            viewModel.sendEvent(SnackbarMessage(
                message = StringChunker.createShortcutSnackbar(StringFormatter, Keys.of("AddShortcut_Success_Snackbar"),
                    latestState.favorites.firstOrNull { it.isSelected }?.favoriteName.orEmpty(), icon),
                type  = SnackbarType.INFO,
            ))
            viewModel.updateState2(ShortcutStateUpdate(20))
            log.logInfo(message = "FavoriteSelectionViewModel shortcut saved")
        }
    }
}
