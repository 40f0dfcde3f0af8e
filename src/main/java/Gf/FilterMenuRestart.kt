/*
 * Redraws the meatball filter menu when the Compose runtime restarts its scope, calling
 * FavoritesScreens.showMeatballFilterMenu again with the view model, filter type, navigation and
 * reset callback it first got.
 */
package Gf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.filter.FilterType
import app.ui10.FavoritesScreens

/** Composes the meatball filter menu again with the arguments it was given (kinds 2, 3 and 4). */
class FilterMenuRestart(
    private val viewModel: ActionViewModel,
    private val navController: NavController,
    private val applianceCode: String,
    private val filterType: FilterType,
    private val onResetFiltersSuccess: Function1<Any?, Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 1 in changed forces the redraw, and updateChangedFlags adjusts the stored flags
        // before the call.
        FavoritesScreens.showMeatballFilterMenu(
            updateChangedFlags(changed or 1), onResetFiltersSuccess, viewModel, filterType, navController, applianceCode, composer,
        )
    }
}
