package G0

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui10.FavoritesScreens

/** Composes the snackbar host's keyed item list again with the arguments it was given (kind 11). */
class KeyedItemListRestart(
    val changed: Int,
    val kind: Int,
    val current: SnackbarData?,
    val modifier: Modifier?,
    val content: Function3<Any?, Any?, Any?, Any?>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        FavoritesScreens.KeyedItemList(current, modifier, content, composer, changed or 1)
    }
}
