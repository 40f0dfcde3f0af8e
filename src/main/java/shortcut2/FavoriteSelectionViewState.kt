package shortcut2

import app.editor.FavoriteSelectionUiModel
import app.favorite.Favorite
import state.ViewState

/**
 * @param isLoading Indicates if the viewModel is currently fetching compatible favorites.
 * @param saveButtonProgress Indicates whether the confirm button is in the loading state.
 * @param saveButtonEnabled Indicates whether the confirm button is enabled for user interaction.
 * @param favorites List of compatible favorites.
 */
data class FavoriteSelectionViewState(
    val favoriteSelectionUiModel: FavoriteSelectionUiModel =
        FavoriteSelectionUiModel("", "", "", "", "", ""),
    val isLoading: Boolean = false,
    val saveButtonProgress: Boolean = false,
    val saveButtonEnabled: Boolean = false,
    val favorites: List<Favorite> = emptyList(),
    /** Whether the favorites list has entries to scroll. */
    val isScrolling: Boolean = false,
) : ViewState
