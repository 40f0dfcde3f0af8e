/*
 * Builds the favorite to save under the given name, saves it for the current appliance, and passes
 * the name, favorite and result to the view model. Outside edit mode it starts from a fresh
 * favorite. In edit mode it renames the edited favorite, turns on loading and tracks the save
 * event.
 */
package app.reader

import Ph.ApplianceModel
import app.favorite.Favorite
import app.home.event.ApplianceEventTracker
import app.home.event.FavoriteLookup

public class ItemSaver(
  private val viewModel: FavoriteEditViewModel,
  private val name: String,
) {
  public suspend fun run() {
    val state = viewModel.getUiState().value
    // In edit mode with no edited favorite, this unnamed empty Favorite is what gets saved.
    var item = Favorite()
    // Outside edit mode, ApplianceModel appliances start from the tracker defaults and others from an
    // empty Favorite, then take the new name.
    if (!state.isEditing) {
      val appliance = viewModel.appliance
      if (appliance != null) {
        var saved = if (appliance is ApplianceModel) {
          viewModel.analyticsTracker.defaults.create()
        } else {
          Favorite()
        }
        saved = saved.copy(name = name)
        item = saved
      }
    } else {
      val selected = viewModel.getUiState().value.editedFavorite
      if (selected != null) {
        val appliance = viewModel.appliance
        if (appliance != null) {
          viewModel.setLoading(true)
          val saved = selected.copy(name = name)
          item = saved
          // The favorite type sent depends on whether the lookup treats the appliance as an oven,
          // and it is taken from the edited favorite before the rename.
          ApplianceEventTracker.trackApplianceEvent(appliance = appliance, eventAction = viewModel.saveMode,
              isSuggested = (viewModel.getUiState().value).isSuggested, favoriteType = if (FavoriteLookup.isOven(appliance)) FavoriteLookup.ovenKind(selected) else FavoriteLookup.other(selected))
        }
      }
    }
    // A missing appliance stops here without saving, in either mode.
    val appliance = viewModel.appliance ?: return
    val result = viewModel.saveUseCase.invoke(appliance, item)
    viewModel.saveFavorite(name, item, result)
  }
}
