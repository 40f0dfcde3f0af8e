package app.ui10

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.dehumidifier.DehumidifierFilterSet
import app.filter.FilterType
import app.snackbar.SnackbarController
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import wellbeing.WellbeingDehumidifier

/** The store action of the filter guide's reset button: reset the [filterType] filter of [applianceId]. */
data class ResetDehumidifierFilter(val applianceId: String, val filterType: FilterType)

/** Asks the store to reset the [filterType] filter of the dehumidifier, where its filter set has a reset. */
fun ActionViewModel.resetFilter(
    wellbeing: WellbeingDehumidifier,
    filterSet: DehumidifierFilterSet,
    filterType: FilterType,
    navController: NavController,
) {
    if (filterSet.hasResetFunction) {
        dispatch(ResetDehumidifierFilter(wellbeing.id, filterType))
    }
}

/**
 * Waits for the reset of one of [appliance]'s filters: each one hands the filter's name to
 * [onResetFiltersSuccess] and leaves the guide.
 */
suspend fun ActionViewModel.observeFilterReset(
    onResetFiltersSuccess: (String) -> Unit,
    labelResolver: LabelResolver,
    navController: NavController,
    snackbarController: SnackbarController,
    appliance: WellbeingDehumidifier,
) {
    store.events
        .filterIsInstance<ResetDehumidifierFilter>()
        .filter { it.applianceId == appliance.id }
        .collect { reset ->
            onResetFiltersSuccess(reset.filterType.name)
            navController.popBackStack()
        }
}
