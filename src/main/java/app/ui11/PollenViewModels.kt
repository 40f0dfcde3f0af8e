package app.ui11

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.connectivity2.LabelResolver
import app.consent.onboarding.PollenViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/** Where the pollen onboarding screens find their model. */
object PollenViewModels {
    /** The pollen model of the appliance the current entry names ("applianceId", or "id" as the A5/A7 route names it); null where it names none. */
    @Composable
    fun rememberApplianceViewModel(navController: NavController): PollenViewModel? {
        val arguments = navController.currentBackStackEntry?.arguments
        val applianceId = arguments?.getString("applianceId") ?: arguments?.getString("id") ?: return null
        return koinViewModel<PollenViewModel>(key = applianceId) { parametersOf(applianceId) }
    }
}

/** [showScreen] for a caller that holds a NavController (the host's own) and may leave [labelResolver] out. */
@Composable
fun showScreen(
    viewModel: PollenViewModel,
    navController: NavController,
    showSnackbar: (String) -> Unit,
    showSnackbarError: (String) -> Unit,
    labelResolver: LabelResolver?,
) {
    showScreen(viewModel, navController as NavHostController, showSnackbar, showSnackbarError, labelResolver ?: koinInject())
}
