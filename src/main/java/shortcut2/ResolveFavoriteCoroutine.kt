package shortcut2

import app.appliance.model.Appliance
import componentvalue.OptionKey

/*
 * Resolves the settings for the given appliance and option key and stores them
 * as the view model's pending state.
 */
suspend fun resolveFavorite(viewModel: SetShortcutViewModel, currentShortcut: Appliance, param: OptionKey){
    // Overwrites any earlier pending state, which loadFavorites then uses to filter favorites.
    viewModel.pendingState = viewModel.shortcutStore.get(viewModel.currentShortcut).process(currentShortcut, param)
}
