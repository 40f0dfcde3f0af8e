package favoriteactions

import app.reader.FavoriteEditViewModel
import app.reader.onAddFavoriteClicked
import app.reader.onFavoriteOverviewClicked

/**
 * A callback of the favorites row bound to its [viewModel]; [kind] picks it: 7 opens the favorites
 * overview (the row's overview chip), 8 opens the screen that adds a favorite (the add chip), as
 * app.screens2's FavoritesSection wires the same chips.
 */
class FavoriteCallback(val viewModel: FavoriteEditViewModel, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            7 -> viewModel.onFavoriteOverviewClicked()
            8 -> viewModel.onAddFavoriteClicked()
        }
    }
}
