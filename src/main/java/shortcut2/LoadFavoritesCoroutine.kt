package shortcut2

import app.appliance2.EvlaTor
import app.favorite.Favorite
import app.state.ShortcutStateUpdate

/*
 * Fetches the favorites for the current appliance, drops those whose settings match the
 * pending state and marks the first remaining favorite as selected.
 */
suspend fun loadFavorites(viewModel: SetShortcutViewModel){
    viewModel.updateState2(ShortcutStateUpdate(21))
    val currentShortcut = viewModel.currentShortcut
    // Without a current shortcut nothing is fetched and no further state update is sent.
    if(currentShortcut == null) return
    val result = viewModel.applianceProvider.fetch(currentShortcut)
    if(result.error != null) {
        viewModel.updateState2(ShortcutStateUpdate(22))
    } else {
        // A null fetch value is treated as an empty list.
        val initList = result.value as List<Favorite>? ?: emptyList<Favorite>()
        val filtered = initList.filterNot {  viewModel.shortcutRepository.compareSettings(currentShortcut, viewModel.pendingState, it) }
        // Only the first remaining favorite is preselected; an empty list leaves nothing selected.
        filtered.firstOrNull()?.isSelected = true
        viewModel.updateState2(EvlaTor(1, filtered))
    }
}
