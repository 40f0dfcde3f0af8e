package app.dispatch4

import app.reader.FavoriteEditViewModel

/**
 * The favorite editor's save, run in the application scope: the editor moves on from the saved
 * favorite (shortcut offer or back to the appliance), then [onSaved] gets the favorite it saved.
 */
class FavoriteSaveRun(
    private val onSaved: (Any?) -> Unit,
    private val viewModel: FavoriteEditViewModel,
) {
    suspend fun run() {
        val saved = viewModel.selectedOrEmpty()
        viewModel.navigateAfterSave(saved.favoriteName)
        onSaved(saved)
    }
}
