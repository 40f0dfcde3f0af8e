package shortcut2

import app.editor.FavoriteSavedUiModel
import state.ViewState

/**
 * @param favoriteSavedUiModel Model used to display details about
 * the saved shortcut.
 */
data class FavoriteSavedState(
    val favoriteSavedUiModel: FavoriteSavedUiModel?
) : ViewState
