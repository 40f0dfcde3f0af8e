package app.ui11

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance.model2.ScreenFlowState
import app.connectivity2.ConnectionState
import app.dispatch4.ContentDispatcher
import app.network.NetworkStatusEvent
import app.setup.SetupStep
import app.setup2.SetupNetworkState
import app.wellbeing.reducer.State

/** The kinds of [ContentDispatcher] that draw a setup screen; kind 7 draws the same screens as kind 6 and is left out. */
private val setupContentKinds = (0..17).filter { it != 7 }

/**
 * The routes of the appliance setup: one per [SetupStep], named by the step, drawing the step's
 * screen ([ApplianceCommandMapper.showStep]) with the renderer that takes its state (the steps on the
 * appliance, which no renderer takes, with [DeviceStepScreen]). The keyboard
 * is hidden on every step; the scanner steps ask for the camera, the discovery step for nearby
 * devices and location, the Bluetooth step to switch Bluetooth on.
 */
fun NavGraphBuilder.setupGraph(
    setupFlowState: ScreenFlowState,
    navController: NavHostController,
    viewModel: ActionViewModel,
    keyboardController: SoftwareKeyboardController?,
    requestLocationPermission: () -> Unit,
    requestNearbyDevicesPermission: () -> Unit,
    requestEnableBluetooth: () -> Unit,
    requestCameraPermission: () -> Unit,
) {
    SetupStep.values().forEach { step ->
        ApplianceCommandMapper.showStep(this, step.name, setupFlowState) { screen ->
            LaunchedEffect(step) {
                keyboardController?.hide()
                when (step) {
                    SetupStep.S9_CODE_SCANNER, SetupStep.ROUTER_QR_SCANNER, SetupStep.RATING_PLATE_SCANNER ->
                        requestCameraPermission()
                    SetupStep.SCANNING_FOR_APPLIANCE -> {
                        requestNearbyDevicesPermission()
                        requestLocationPermission()
                    }
                    SetupStep.BLUETOOTH_DISABLED -> requestEnableBluetooth()
                    else -> Unit
                }
            }
            if (screen != null) {
                val composer = currentComposer
                setupContentKinds.forEach { kind -> ContentDispatcher(viewModel, kind).invoke(screen, composer, 0) }
                DeviceStepScreen(screen, setupFlowState.applianceIdentifier, viewModel)
            }
        }
    }
}

/** The appliance setup's part of the store's state (the provisioning state). */
val State.appliance: app.setup2.ApplianceState
    get() = provisioningState

/** The connection of the appliance being set up: the setup's network state. */
val app.setup2.ApplianceState.connection: SetupNetworkState
    get() = networkState

/** How far the appliance being set up is connected: online, on the network only, or not connected. */
val SetupNetworkState.status: ConnectionState
    get() = when {
        isOnline -> ConnectionState.InternetOKCloudOK
        isConnected -> ConnectionState.InternetOKCloudCrucialUnavailable
        else -> ConnectionState.InternetUnavailable
    }

/** Tells the setup flow that the connection changed to [status]. */
fun ActionViewModel.onConnectionStatusChanged(status: ConnectionState) {
    dispatch(NetworkStatusEvent(status))
}
