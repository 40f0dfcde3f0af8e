/*
 * Turns setup permission and radio checks into store actions. Each request method launches the
 * matching ActivityResultLauncher when something is missing, or dispatches PermissionChanged when
 * the requirement is already met. Provisioning that RobotScreens2.isLegacyWellbeing accepts skips
 * the location enable step and the denial handling, and goes through handleLegacyWellbeing
 * instead. Koin-injected device info decides whether the Bluetooth scan and connect runtime
 * permissions apply at all.
 */
package app.permissions

import androidx.core.location.LocationManagerCompat
import androidx.core.content.ContextCompat
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.permissions.PermissionType
import app.actions2.ActionViewModel
import app.connectivity2.DeviceInfoProvider
import app.screens2.RobotSetupChecks as RobotScreens2
import app.setup.PermissionsStep
import app.setup2.LocationSetupAction
import app.setup2.NavStateFactory
import app.setup2.PermissionChanged
import app.setup2.PermissionDenied
import app.setup2.PermissionRationale
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object PermissionFlow : KoinComponent {
    /**
     * Resolved lazily by Koin on first use, so Koin must be started before any Bluetooth or
     * nearby-devices request.
     */
    private val deviceInfo: DeviceInfoProvider by inject()

    /**
     * NavStateFactory is always dispatched; LocationSetupAction follows only when the provisioning
     * step read before that dispatch is a PermissionsStep.
     */
    fun handleLegacyWellbeing(viewModel: ActionViewModel) {
        val provisioningState = viewModel.actionHandler.get().provisioningState
        viewModel.dispatch(NavStateFactory)
        if (provisioningState.setup.step !is PermissionsStep) {
            return
        }
        viewModel.dispatch(LocationSetupAction)
    }

    // A result of 0 means the permission is granted.
    fun hasFineLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }

    /**
     * For legacy wellbeing provisioning, action is never run and handleLegacyWellbeing runs
     * instead.
     */
    fun runUnlessLegacyWellbeing(viewModel: ActionViewModel, action: () -> Unit) {
        if (RobotScreens2.isLegacyWellbeing(viewModel.actionHandler.get().provisioningState)) {
            handleLegacyWellbeing(viewModel)
        } else {
            action()
        }
    }

    /**
     * Legacy wellbeing is checked first, then PermissionRationale when a rationale should be
     * shown, otherwise PermissionDenied.
     */
    fun onPermissionDenied(viewModel: ActionViewModel, shouldShowRationale: Boolean) {
        if (RobotScreens2.isLegacyWellbeing(viewModel.actionHandler.get().provisioningState)) {
            handleLegacyWellbeing(viewModel)
        } else if (shouldShowRationale) {
            viewModel.dispatch(PermissionRationale)
        } else {
            viewModel.dispatch(PermissionDenied)
        }
    }

    fun onLocationEnabled(viewModel: ActionViewModel) {
        viewModel.dispatch(PermissionChanged(PermissionType.LOCATION, true))
    }

    fun onNearbyDevicesGranted(viewModel: ActionViewModel) {
        viewModel.dispatch(PermissionChanged(PermissionType.NEARBY_DEVICES, true))
    }

    /**
     * Missing runtime permissions are requested first and the call returns; only when all are held
     * does it move on to the adapter.
     */
    fun requestBluetooth(
        context: Context,
        viewModel: ActionViewModel,
        bluetoothEnableLauncher: ActivityResultLauncher<Intent>,
        blePermissionPlusEnablerLauncher: ActivityResultLauncher<Array<String>>,
    ) {
        val adapter = (context.getSystemService("bluetooth") as BluetoothManager).adapter
        // When the device does not need these permissions the list is empty, any() is false, and
        // the flow goes straight to the adapter check.
        val permissions = if (deviceInfo.requiresNearbyDevicesPermissions()) {
            listOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        } else {
            emptyList()
        }
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != 0 }) {
            blePermissionPlusEnablerLauncher.launch(permissions.toTypedArray())
            return
        }
        // Bluetooth is reported as granted both when the adapter is already on and when the system
        // returns no adapter.
        if (adapter != null && !adapter.isEnabled) {
            bluetoothEnableLauncher.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
        } else {
            viewModel.dispatch(PermissionChanged(PermissionType.BLUETOOTH, true))
        }
    }

    fun requestLocationEnabled(
        context: Context,
        viewModel: ActionViewModel,
        locationEnableLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        val manager = context.getSystemService("location") as LocationManager
        // If location is already on, the method reports it at once without contacting the settings
        // client.
        if (LocationManagerCompat.isLocationEnabled(manager)) {
            onLocationEnabled(viewModel)
        } else {
            // Intervals are in milliseconds; this request only describes what the settings check
            // must satisfy.
            val locationRequest = LocationRequest.create().apply {
                interval = 1000
                fastestInterval = 1000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()
            // The outcome arrives asynchronously through the task listeners below.
            val task = LocationServices.getSettingsClient(context).checkLocationSettings(settingsRequest)
            task.addOnSuccessListener { onLocationEnabled(viewModel) }
            // Only resolvable failures open the system dialog through the launcher; any other
            // failure dispatches nothing.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    locationEnableLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                }
            }
        }
    }

    /**
     * Fine location permission is checked first; without it, only the permission request is
     * launched and this call stops there.
     */
    fun requestLocation(
        context: Context,
        viewModel: ActionViewModel,
        locationEnableLauncher: ActivityResultLauncher<IntentSenderRequest>,
        locationPermissionLauncher: ActivityResultLauncher<String>,
    ) {
        if (hasFineLocationPermission(context)) {
            runUnlessLegacyWellbeing(viewModel) {
                requestLocationEnabled(context, viewModel, locationEnableLauncher)
            }
        } else {
            locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
        }
    }

    /**
     * Uses the same permission gate as requestBluetooth but has no adapter step; with nothing
     * missing, it dispatches NEARBY_DEVICES as granted.
     */
    fun requestNearbyDevices(
        context: Context,
        viewModel: ActionViewModel,
        blePermissionLauncher: ActivityResultLauncher<Array<String>>,
    ) {
        val permissions = if (deviceInfo.requiresNearbyDevicesPermissions()) {
            listOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        } else {
            emptyList()
        }
        if (permissions.any { ContextCompat.checkSelfPermission(context, it) != 0 }) {
            blePermissionLauncher.launch(permissions.toTypedArray())
            return
        }
        onNearbyDevicesGranted(viewModel)
    }

    // Names the provisioning result handler (app.dispatch4.PermissionResultHandler) uses for the
    // members above; each hands on to the member with the same parameters.
    fun runIfLocationReady(viewModel: ActionViewModel, action: () -> Unit) =
        runUnlessLegacyWellbeing(viewModel, action)

    /**
     * Passes shouldShowRationale straight into the denial handling, not a grant path.
     */
    fun handleLocationPermissionResult(viewModel: ActionViewModel, shouldShowRationale: Boolean) =
        onPermissionDenied(viewModel, shouldShowRationale)

    fun requestNearbyDevicesPermission(viewModel: ActionViewModel) = onNearbyDevicesGranted(viewModel)

    fun enableBluetooth(
        context: Context,
        viewModel: ActionViewModel,
        bluetoothEnableLauncher: ActivityResultLauncher<Intent>,
        blePermissionPlusEnablerLauncher: ActivityResultLauncher<Array<String>>,
    ) = requestBluetooth(context, viewModel, bluetoothEnableLauncher, blePermissionPlusEnablerLauncher)
}
