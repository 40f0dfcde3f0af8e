package Kf

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import app.reader.FavoriteEditViewModel
import app.reader.ListItemSpec
import app.ui10.FavoritesScreens
import drag.ItemSpec

/**
 * The favourites screen's body (kind 3): the empty-state texts while there is no favourite, else a
 * card per favourite; a tap is the tree's card click (app.ui4.ClickHandler kind 19, as
 * app.appliance.reorder.ReorderableItemContent has it): it opens the favourite's edit screen. The
 * selected card shows its settings row by row, except for appliances whose values are not projected
 * ([skipValueProjection]).
 */
class FavoritesScreenBody(
    private val ui: ListItemSpec,
    private val state: FavoriteEditViewModel,
    private val skipValueProjection: Boolean,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { FavoritesBody(ui, state, skipValueProjection) }
        @Suppress("UNCHECKED_CAST")
        // Forced (bit 0): the body reads the state this object captures, which its changed flags do not tell of.
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}

@Composable
private fun FavoritesBody(ui: ListItemSpec, state: FavoriteEditViewModel, skipValueProjection: Boolean) {
    if (ui.favorites.isEmpty()) {
        if (!ui.isLoading) {
            FavoritesScreens.NoFavoritesText(ui.staticData.emptyStateHeader, ui.staticData.emptyStateBody, currentComposer, 0)
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(ui.favorites) { favorite ->
            val selected = !skipValueProjection && favorite == ui.selectedFavorite
            FavoritesScreens.FavoriteCard(
                favorite, ItemSpec(), ui.isEditing, selected, false, app.ui4.ClickHandler(19, state, favorite), currentComposer, 0,
            )
        }
    }
}
