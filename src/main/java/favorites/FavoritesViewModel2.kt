package favorites

import kotlinx.coroutines.flow.StateFlow

/** The favourites view model as the appliance list's actions use it: its state and saving a favourite. */
interface FavoritesViewModel2 {
    fun state(): StateFlow<FavoritesState>
    fun saveFavorite(name: String)
}
