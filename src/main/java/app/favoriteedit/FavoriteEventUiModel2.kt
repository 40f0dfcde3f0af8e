package app.favoriteedit

/** The favorite event screen's state as its next button reads it ([favorite.ui.FavoriteEventUiModel] is the screen's texts). */
data class FavoriteEventUiModel2(val uiModel: UiModel) {
    /** The next button's title and whether it is disabled. */
    data class UiModel(val buttonTitle: String = "", val isNextDisabled: Boolean = false)
}
