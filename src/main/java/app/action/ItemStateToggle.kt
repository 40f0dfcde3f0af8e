/*
 * Applies a chosen favorite to the list screen, with mode picking one of three behaviours. Each
 * mode copies or inverts the favorite's isSelected flag onto the screen model's selected item, and
 * sometimes its suggested item, then passes the favorite to selectFavorite. Modes 0 and 1 also
 * emit an ItemStateUpdate first; mode 1 emits and selects a copy of the favorite instead of the
 * original.
 */
package app.action

import app.favorite.Favorite
import app.reader.FavoriteEditViewModel
import app.reader.ItemStateUpdate
import app.reader.ListItemSpec

class ItemStateToggle(
    val screenModel: ListItemSpec,
    val stateHolder: FavoriteEditViewModel,
    val mode: Int,
) : (Favorite) -> Unit {
    override fun invoke(
        favorite: Favorite
    ) {
        // Only modes 0 and 1 have their own branches; any other value takes the else branch.
        when (this.mode) {
            0 -> {
                val o = this.screenModel
                val selected = o.selected
                if (selected != null) {
                    selected.isSelected = favorite.isSelected
                }
                val suggested = o.suggested
                if (suggested != null) {
                    // Suggested gets the inverse of the favorite's flag, so selected and suggested
                    // end opposite: a favorite with isSelected true leaves selected true and
                    // suggested false on both flags.
                    suggested.isSelected = !favorite.isSelected
                }
                if (suggested != null) {
                    suggested.isSuggestedSelected = !favorite.isSelected
                }
                // The update carries the suggested item, which may be null when the screen has
                // none.
                this.stateHolder.emitUpdate(ItemStateUpdate(this.stateHolder, suggested, 1))
                this.stateHolder.selectFavorite(favorite, true)
            }
            1 -> {
                val selected = this.screenModel.selected
                if (selected != null) {
                    // Unlike modes 0 and else, mode 1 sets selected to the inverse of the
                    // favorite's flag.
                    selected.isSelected = !favorite.isSelected
                }
                // The copy carries the current appliance id as text; with no appliance it
                // keeps the favorite's own appliance id.
                val favorite2 = favorite.copy(
                    applianceId = this.stateHolder.appliance?.id?.toString() ?: favorite.applianceId,
                    isSelected = favorite.isSelected,
                )
                this.stateHolder.emitUpdate(ItemStateUpdate(this.stateHolder, favorite2, 1))
                // Mode 1 passes false where the other branches pass true.
                this.stateHolder.selectFavorite(favorite2, false)
            }
            else -> {
                // Fallback mode mirrors the flag onto selected only and emits no update.
                val selected = this.screenModel.selected
                if (selected != null) {
                    selected.isSelected = favorite.isSelected
                }
                this.stateHolder.selectFavorite(favorite, true)
            }
        }
    }
}
