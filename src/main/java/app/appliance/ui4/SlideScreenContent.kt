/*
 * Route content that, for a fixed mode, gets a CareViewModel from Koin scoped to the owner
 * returned by rememberParentEntry and shows a settings screen for it. The view model lives in that
 * owner's store rather than the current back stack entry, so screens resolved through the same
 * owner share one instance and its state. Modes 0, 2 and any other mode wait for ApplianceContent
 * to supply the appliance, while mode 1 passes the view model straight to the options screen.
 */
package app.appliance.ui4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.care.actions.NextStepAction
import app.care.actions.CareViewModel
import common.ApplianceContent
import org.koin.androidx.compose.koinViewModel
import screens.ApplianceOptionsScreen
import app.screens2.resolveDestination as rememberParentEntry
import app.snackbar.SnackbarController
import app.connectivity2.TrackingDispatcher

// Each mode resolves the shared CareViewModel from the parent entry and shows one settings screen
class SlideScreenContent(
    private val navController: NavHostController,
    private val callbacks: SnackbarController,
    private val analytics: TrackingDispatcher,
    private val mode: Int
) {
    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        when (mode) {
            0 -> {
                val owner = rememberParentEntry(backStackEntry, navController)
                // Koin looks up or creates the view model in the given owner's store, so the owner
                // has to be resolved before this call.
                val viewModel = koinViewModel<CareViewModel>(viewModelStoreOwner = owner)
                // Screen mode 0 maps to settings mode 0 (water elneto), mode 2 to settings mode
                // 1 (extra rinse) and any other mode to settings mode 2 (hardness).
                ApplianceContent(viewModel) { appliance ->
                    SettingsScreenContent(navController, viewModel, callbacks, analytics, 0)(appliance)
                }
            }

            1 -> {
                val owner = rememberParentEntry(backStackEntry, navController)
                val viewModel = koinViewModel<CareViewModel>(viewModelStoreOwner = owner)
                // Remembered so the same NextStepAction is reused across recompositions and
                // replaced only when analytics or the view model changes.
                val handler = remember(analytics, viewModel) { NextStepAction(9, analytics, viewModel) }

                ApplianceOptionsScreen(null, viewModel, navController, callbacks, handler)
            }

            2 -> {
                val owner = rememberParentEntry(backStackEntry, navController)
                val viewModel = koinViewModel<CareViewModel>(viewModelStoreOwner = owner)
                // A new SettingsScreenContent is built each time this lambda runs; it keeps no
                // state of its own, and its handlers are remembered inside it.
                ApplianceContent(viewModel) { appliance ->
                    SettingsScreenContent(navController, viewModel, callbacks, analytics, 1)(appliance)
                }
            }

            else -> {
                val owner = rememberParentEntry(backStackEntry, navController)
                val viewModel = koinViewModel<CareViewModel>(viewModelStoreOwner = owner)
                ApplianceContent(viewModel) { appliance ->
                    SettingsScreenContent(navController, viewModel, callbacks, analytics, 2)(appliance)
                }
            }
        }
    }
}
