@file:JvmName("DashboardScreens")

package app.ui10

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.dashboard.DashboardState
import app.navigation9.PlainDestination
import app.overview.OverviewState
import app.snackbar.SnackbarController

/**
 * The dashboard in the form that the compiled screens call (app.country.select.ContentBridge kind
 * 1 calls it again on recomposition). No file gives its body and its two states have no members,
 * so it is the plain destination under its name, as [ApplianceScreens] draws its screens.
 * [labels] is the tag the caller builds on each composition; [onChange] hears the dashboard's
 * changes, which the plain body makes none of.
 */
@Composable
fun DashboardContent(
    enabled: Boolean,
    highlighted: Boolean,
    state: DashboardState,
    viewModel: ActionViewModel,
    navController: NavController,
    overview: OverviewState,
    labels: LabelResolver,
    snackbarController: SnackbarController,
    expanded: Boolean,
    onChange: (Any?) -> Unit,
) {
    PlainDestination("DashboardContent", navController)
}
