package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.care.actions.CareViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The care screen in the compiled form that app.appliance.ui4.ApplianceScreenLambda calls
 * (SolroNixScreenKt is a file facade that Kotlin cannot call as an
 * object).
 */
object SolroNixScreenKt2 {

    /** The care screen ([CareRoute]) of [viewModel]'s care appliance, with the care screen's other view models from Koin. */
    @JvmStatic
    fun ApplianceScreen(viewModel: CareViewModel, navController: NavHostController, composer: Composer, changed: Int) =
        compose(composer, changed) {
            CareRoute(
                viewModel = viewModel,
                navController = navController,
                dorreVoViewModel = koinViewModel(),
                advisorViewModel = koinViewModel(),
                dataHandleTypeDispatcher = koinViewModel(),
                applianceHistoryVm = koinViewModel(),
                otaState = koinViewModel(),
            )
        }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
