package app.appliance.nav

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.actions2.ActionViewModel
import app.animation.LogLevel2
import app.appliance.location.ApplianceLocationEffect
import app.appliance.location.ApplianceLocationState
import app.appliance.location.LocationRefresh
import app.appliance.location.StatusMessage
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import components.AppButton
import location.LocationEntity
import theme.AppTheme

// The device location screen's pieces (app.navigation12.DeviceLocationScreen).

/**
 * Opens the phone's location settings, where location access is turned on. The shared
 * [applianceLocation] holder is left as it is; the location is read again when the screen
 * receives the next location state.
 */
fun openLocationSettings(
    context: Context,
    actionViewModel: ActionViewModel,
    applianceLocation: MutableState<ApplianceLocationState?>,
) {
    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Collects the store's events for the device location screen until it leaves: a location status
 * ([ApplianceLocationEffect]) sets [flowState] to whether it is an error; a missing permission
 * starts the fine-location request with [permissionLauncher]; any other status but success shows
 * a snackbar whose action runs [locationSettingsAction].
 */
suspend fun handleDeviceLocationEvents(
    actionViewModel: ActionViewModel,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
    locationSettingsAction: () -> Unit,
    applianceLocation: MutableState<ApplianceLocationState?>,
    flowState: MutableState<Boolean>,
) {
    actionViewModel.dispatcher.events.collect { event ->
        if (event is ApplianceLocationEffect) {
            val statusMessage = event.resultType
            flowState.value = statusMessage.isError
            if (statusMessage == StatusMessage.PERMISSION_NOT_GRANTED) {
                permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            } else if (statusMessage != StatusMessage.SUCCESS) {
                snackbarController.showSnackbarWithDefaults(
                    LogLevel2.INFO,
                    labelResolver.getString(statusMessage.msgStringKey),
                    actionLabel = labelResolver.getString(statusMessage.actionLabelStringKey),
                    onAction = locationSettingsAction,
                )
            }
        }
    }
}

/**
 * The screen's bottom bar: one button that asks for the appliance's location again (the store
 * checks the permission and the location services and reports the status); it shows progress
 * while the location loads. Its label says whether a location is already stored.
 */
@Composable
fun DeviceLocationActions(
    hasLocationPermission: Boolean,
    state: ApplianceLocationState,
    locationEntity: LocationEntity?,
    labelResolver: LabelResolver,
    actionViewModel: ActionViewModel,
) {
    val labelKey = if (hasLocationPermission && locationEntity != null) "DeviceLocation_Update_Button" else "DeviceLocation_Set_Button"
    AppButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.appTheme.spacing.large),
        text = labelResolver.getString(labelKey),
        isLoading = state.progress,
        onClick = { actionViewModel.dispatch(LocationRefresh) },
    )
}

/**
 * The screen's content: the appliance's pin ([locationImageRes]) above the location and air
 * quality panel, shown expanded when the app may read the device location.
 */
@Composable
fun DeviceLocationContent(
    state: ApplianceLocationState,
    labelResolver: LabelResolver,
    hasLocationPermission: Boolean,
    locationImageRes: Int,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(locationImageRes),
            contentDescription = null,
            modifier = Modifier.padding(top = AppTheme.appTheme.spacing.large),
        )
        LocationAirPanel(state, labelResolver, hasLocationPermission, 0).Content()
    }
}
