/*
 * Renders two parts of the hob filter screen. FilterSheetContent lists the cleaning guide's steps
 * from the view state. FilterMaintenanceContent turns a SheetConfig into a ModalBottomSheetState
 * and hands it, with the state, resolver, navigation, filter id and converted filter type, to an
 * eight-argument FilterMaintenanceContent overload. It then runs the function that overload
 * returns in the current composition.
 */
package app.filter.maintenance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetConfig
import app.bottomsheet.SheetDisplayMode
import app.bottomsheet.SheetState
import app.connectivity2.LabelResolver
import app.filter3.FilterType
import app.filter3.HobFilterViewModel
import app.filter3.HobFilterViewState
import app.filter3.toAppConfig

/** The filter's cleaning guide, one step a line, in the filter screen's sheet. */
@Composable
fun FilterSheetContent(viewModel: HobFilterViewModel, state: HobFilterViewState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Steps show in list order; an empty guide, such as AccountAlertState.defaultGuide, leaves
        // the column empty.
        for (step in state.filterGuide) {
            // Each step's description key is resolved through the view model's label resolver, not
            // the one passed to the other composable.
            Text(text = viewModel.labelResolver.getString(step.stepDescription), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * The filter maintenance content of [state] for the filter [filterId] of [filterType]: the screen's
 * own content (the compiled lambda), with the sheet opened as [sheetConfig] says.
 */
@Composable
fun FilterMaintenanceContent(
    state: HobFilterViewState,
    labelResolver: LabelResolver,
    navController: NavController,
    filterId: String?,
    filterType: FilterType,
    onResult: (String) -> Unit,
    sheetConfig: SheetConfig,
) {
    // The second argument is the negation of dismissible, so a dismissible config passes false.
    val sheetState = ModalBottomSheetState(
        when (sheetConfig.displayMode) {
            SheetDisplayMode.Expanded -> SheetState.Expanded
        },
        !sheetConfig.dismissible,
    )
    // A null filterId reaches the overload as an empty string, and the trailing 0 is passed as its
    // last argument.
    val content = FilterMaintenanceContent(
        state, labelResolver, navController, filterId ?: "", filterType.toAppConfig(), onResult, sheetState, 0,
    )
    // The overload's result is cast to a function of Composer and Int, then invoked with the
    // current composer and 0 so its UI joins this composition.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}
