/*
 * Holds all the arguments of one reset-filters sheet call, so the sheet can be composed again with
 * the same values. Because the object is itself a function of a composer and an int, it can be
 * passed wherever a two-argument restart lambda is expected.
 */
package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dehumidifier.DehumidifierFilterSet
import wellbeing.WellbeingDehumidifier

/** Composes the reset-filters sheet ([FavoritesScreens.ResetFiltersSheet]) again with the arguments it was given. */
class ResetFiltersSheetRestart(
    private val viewModel: ActionViewModel,
    private val navController: NavController,
    private val appliance: WellbeingDehumidifier,
    private val isVisible: Boolean,
    private val setSheetState: Function1<Any?, Any?>,
    private val filterSet: DehumidifierFilterSet,
    private val onResetFiltersSuccess: Function1<Any?, Any?>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The int passed in is ignored. The stored changed flags, with their lowest bit set, go
     * through updateChangedFlags instead, so each recomposition starts from the flags of the first
     * call.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        FavoritesScreens.ResetFiltersSheet(
            viewModel, navController, appliance, isVisible, setSheetState, filterSet, onResetFiltersSuccess, composer,
            updateChangedFlags(changed or 1),
        )
    }
}
