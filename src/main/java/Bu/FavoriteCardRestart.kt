/*
 * A restart block for one favourite card, so Compose can recompose the card on its own. It keeps
 * the card's last arguments and the caller's changed flags, and hands them back unchanged each
 * time Compose calls it.
 */
package Bu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.favorite.Favorite
import app.ui10.FavoritesScreens
import drag.ItemSpec

/** Composes a favourite card again with the arguments it was given. */
class FavoriteCardRestart(
    private val favorite: Favorite,
    private val dragState: ItemSpec,
    private val selectable: Boolean,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val onClick: Function0<Any?>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The incoming second argument is ignored. The captured flags with bit 0 set (changed or
        // 1) go through updateChangedFlags, which marks the call as forced so the card is drawn
        // again rather than skipped.
        FavoritesScreens.FavoriteCard(favorite, dragState, selectable, selected, enabled, onClick, composer, updateChangedFlags(changed or 1))
    }
}
