package Gf

import androidx.compose.material3.SnackbarHostState
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.ui10.ResetDehumidifierFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import wellbeing.WellbeingDehumidifier

/**
 * The reset-filters sheet's effect: waits for the reset of one of [appliance]'s filters; each one
 * hands the filter's name to [onResetFiltersSuccess] and closes the sheet ([setSheetState] false).
 */
class ResetFiltersEffect(
    private val viewModel: ActionViewModel,
    private val setSheetState: Function1<Any?, Any?>,
    private val onResetFiltersSuccess: Function1<Any?, Any?>,
    private val translations: LabelResolver,
    private val snackbarHostState: SnackbarHostState,
    private val appliance: WellbeingDehumidifier,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.store.events
            .filterIsInstance<ResetDehumidifierFilter>()
            .filter { it.applianceId == appliance.id }
            .collect { reset ->
                onResetFiltersSuccess(reset.filterType.name)
                setSheetState(false)
            }
    }
}
