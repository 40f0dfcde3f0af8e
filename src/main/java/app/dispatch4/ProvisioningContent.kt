/*
 * Builds the provisioning UI in Compose, choosing between the bare connection screen and the full
 * activity content by contentId. Both paths give ConnectionScreen the provisioning view model, the
 * navigation controller stored in activity.viewModelFactory, and four ProvisioningActionLambda
 * callbacks for location, nearby devices, Bluetooth and camera. The full path stores the
 * controller from rememberNavController before anything reads viewModelFactory, so screen tracking
 * and the themed screen both get that controller. It also collects the UI state, finishes the
 * activity once that state is no longer active, and keeps a back callback registered while it
 * stays composed.
 */
package app.dispatch4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.connectivity2.TrackingDispatcher
import app.navigation.ProvisioningBackCallback
import app.dispatch.ProvisioningChecks as RobotScreens
import app.ui11.ApplianceCommandMapper
import app.ui11.ComposeUiKt
import app.ui11.ZoneComposables
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject

/**
 * Renders the provisioning screen content selected by [contentId].
 */
@Composable
fun ProvisioningContent(
    activity: ProvisioningActivity,
    contentId: Int
) {
    when (contentId) {
        0 -> {
            // Connection screen with its permission and settings actions
            val viewModel = activity.getProvisioningViewModel()
            // In branch 0 the controller is whatever the activity last stored in viewModelFactory,
            // because this branch never creates one.
            val navController = activity.viewModelFactory

            // Because remember is keyed on the activity, the same callback objects survive
            // recomposition, so ConnectionScreen gets stable lambdas until the activity changes.
            val onRequestLocation = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 0) }
            val onRequestNearbyDevices = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 1) }
            val onEnableBluetooth = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 2) }
            val onRequestCamera = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 3) }

            ApplianceCommandMapper.ConnectionScreen(viewModel, navController, onRequestLocation, onRequestNearbyDevices, onEnableBluetooth, onRequestCamera)
        }
        else -> {
            // Activity content: state, navigation, tracking, theme and back handling
            val sharedFlow = activity.getProvisioningViewModel().actionHandler.uiState.asStateFlow().collectAsState()
            // This assignment runs on every recomposition, but rememberNavController returns the
            // same controller for as long as this composition lives.
            activity.viewModelFactory = rememberNavController()

            val trackingDispatcher = koinInject<TrackingDispatcher>()
            // Screen tracking gets the controller that was just stored, together with a
            // TrackingDispatcher injected from Koin.
            app.ui11.TrackScreenView(activity.viewModelFactory, trackingDispatcher)

            // Finish the activity once the provisioning state is no longer active
            val isActive = RobotScreens.hasActiveStatus(sharedFlow.value.provisioningState)
            // The check runs again on each recomposition driven by the collected state, so a
            // change to an inactive state finishes the activity.
            if (!isActive) {
                activity.finishAfterTransition()
            }

            // Wrap the connection screen in the app theme
            app.ui11.ThemedContent(false) {
                val viewModel = activity.getProvisioningViewModel()
                // By this point this is the controller created by rememberNavController above.
                val navController = activity.viewModelFactory

                val onRequestLocation = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 0) }
                val onRequestNearbyDevices = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 1) }
                val onEnableBluetooth = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 2) }
                val onRequestCamera = remember(activity) { app.dispatch4.ProvisioningActionLambda(activity, 3) }

                ApplianceCommandMapper.ConnectionScreen(viewModel, navController, onRequestLocation, onRequestNearbyDevices, onEnableBluetooth, onRequestCamera)
            }

            activity.composeContent()

            // The callback is added once while this branch is in composition and removed when it leaves.
            DisposableEffect(activity) {
                val backCallback = ProvisioningBackCallback(activity)
                // Passing the activity as lifecycle owner also removes the callback when that
                // lifecycle is destroyed.
                activity.onBackPressedDispatcher.addCallback(activity, backCallback)
                // Removing the callback on dispose keeps callbacks from piling up when this branch
                // leaves and re-enters composition.
                onDispose { backCallback.remove() }
            }
        }
    }
}
