@file:JvmName("CareAdvisorScreens")
package careadvisor

import advisor.ui.AdvisorEffects
import advisor.ui.AdvisorOverview
import advisor.ui.AdvisorState
import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.Composable
import app.snackbar.SnackbarController

/** The care advisor's content (app.navigation.FillElementCompanion kind 0): its effects (snackbars) and its overview. */
@Composable
fun CareAdvisorContent(state: AdvisorState, snackbarController: SnackbarController, viewModel: CareAdvisorViewModel) {
    AdvisorEffects(state, snackbarController, viewModel)
    AdvisorOverview(viewModel, state)
}
