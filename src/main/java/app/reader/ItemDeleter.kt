/*
 * Deletes the favorite held in the UI state for the current appliance. It turns on loading, tracks
 * a DELETE event, calls the remove use case with the appliance id and favorite id, and hands the
 * result to the view model.
 */
package app.reader

import mk.EventAction
import app.home.event.ApplianceEventTracker

public class ItemDeleter(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    // A missing favorite or appliance returns before loading is turned on.
    val item = viewModel.getUiState().value.favorite ?: return
    val appliance = viewModel.appliance ?: return
    val brightness = viewModel
    brightness.setLoading(true)
    ApplianceEventTracker.trackApplianceEvent(appliance = appliance, eventAction = EventAction.DELETE)
    val favorite = appliance.getId()
    val favoriteId = item.favoriteId
    val result = brightness.removeUseCase.invoke(favorite, favoriteId)
    brightness.deleteFavorite(favoriteId, result)
  }
}
