/*
 * A restart block for the favourites screen, so Compose can recompose that screen on its own. It
 * keeps the screen's last navigation controller, view model, error callback, appliance code and
 * edit state, along with the caller's changed flags.
 */
package Cc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.reader.FavoriteEditViewModel
import app.ui10.FavoritesScreens

/** Composes the favourites screen again with the arguments it was given (kind 23). */
class FavoritesScreenRestart(
    private val changed: Int,
    private val kind: Int,
    private val navController: NavController,
    private val viewModel: ActionViewModel,
    private val showSnackbarError: Function2<Any?, Any?, Any?>,
    private val applianceCode: String,
    private val state: FavoriteEditViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The Int that Compose passes is ignored. The captured flags with bit 0 set are marked as
        // forced, so the screen recomposes with the stored values instead of skipping.
        FavoritesScreens.FavoritesScreen(navController, viewModel, showSnackbarError, applianceCode, state, composer, updateChangedFlags(changed or 1))
    }
}
