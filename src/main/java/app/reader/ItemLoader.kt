/*
 * Finds the favorite for the current appliance through a lookup chosen by the appliance's type and
 * stores it in the UI state. When the stored item's resolved settings match the current selection,
 * it then applies a favorite update. Nothing happens without an appliance.
 */
package app.reader

import appliance.oven.OvenStatus
import wellbeing.ListItemState
import app.home.event.FavoriteLookup
import app.ui9.FavoriteUpdate
import app.screens2.selected
import app.brightness.HoodModel

public class ItemLoader(
  private val viewModel: FavoriteEditViewModel,
) {
  public suspend fun run() {
    val appliance = viewModel.appliance
    if (appliance == null) {
      return
    }
    // The type checks run in order, so an appliance matching several types takes the first branch;
    // unmatched types use the general lookup.
    val item = if (appliance is ListItemState) {
      FavoriteLookup.findForListItem(appliance, viewModel.cavity)
    } else if (appliance is OvenStatus) {
      val found = FavoriteLookup.find(appliance)
      // Only the oven lookup stops when it yields no settings
      if (found.applianceSettings.isEmpty()) {
        return
      }
      found
    } else if (appliance is HoodModel) {
      FavoriteLookup.findForHood(appliance)
    } else {
      FavoriteLookup.find(appliance)
    }
    // Mode 2 writes the found favorite into the state's item field, which is read back below.
    viewModel.updateState(ItemStateUpdate(viewModel, item, 2))
    val selectedText = selected(viewModel.getUiState().value.selection)
    val savedName = viewModel.getUiState().value.item
    // The update needs both the item and the selection, and their appliance settings must be
    // equal.
    if (savedName != null && selectedText != null && FavoriteLookup.resolve(savedName).applianceSettings == selectedText.applianceSettings) {
      viewModel.updateState(FavoriteUpdate(viewModel, selectedText, savedName, 3))
    }
  }
}
