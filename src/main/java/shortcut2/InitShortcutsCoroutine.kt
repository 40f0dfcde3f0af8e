/*
 * Initialises the shortcut editor. It sets the view mode with DispatchLambda(0) and decides what
 * goes into lastFavorites. It then rebuilds the shortcut models with
 * ShortcutStateLambda(viewModel, 0) and launches LoadShortcutsCoroutine. Outside MeatBall mode the
 * passed favorites are used, and a non-null favoriteEdit replaces the view model's. In MeatBall
 * mode favoriteEdit is ignored and favorites come from the pending action queue. The previous list
 * is kept when there is no appliance or nothing is stored.
 */
package shortcut2

import app.editor.EditorMode
import app.favorite.Favorite
import favorite.FavoriteEdit
import kotlinx.coroutines.CoroutineScope

/** Sets up the editor for [editorMode] and starts loading the shortcuts. */
class InitShortcutsCoroutine(
    val editorMode: EditorMode,
    val viewModel: ShortcutEditViewModel,
    val favorites: List<Favorite>,
    val favoriteEdit: FavoriteEdit?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (editorMode != EditorMode.MeatBall) {
            viewModel.updateState(DispatchLambda(0, editorMode))
            if (favoriteEdit != null) {
                viewModel.favoriteEdit = favoriteEdit
            }
            // lastFavorites and favoriteEdit must be set before the rebuild and the load, since
            // both read them.
            viewModel.lastFavorites = favorites
            viewModel.updateState(ShortcutStateLambda(viewModel, 0))
            viewModel.launch(LoadShortcutsCoroutine(viewModel))
            return
        }

        viewModel.updateState(DispatchLambda(0, editorMode))
        val appliance = viewModel.currentAppliance()
        if (appliance != null) {
            // MeatBall mode takes its favorites from the appliance when it has any.
            val storedFavorites = viewModel.pendingActionQueue.load(appliance).valueOrNull()
            if (storedFavorites != null) {
                viewModel.lastFavorites = storedFavorites
            }
        }
        viewModel.updateState(ShortcutStateLambda(viewModel, 0))
        viewModel.launch(LoadShortcutsCoroutine(viewModel))
    }
}
