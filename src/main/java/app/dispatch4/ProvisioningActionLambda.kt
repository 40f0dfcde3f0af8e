/*
 * Wraps one provisioning step as a no-argument function, so a screen or a permission callback can
 * trigger it by id. Each call reads the view model and launchers from the activity at that moment.
 * It then hands them to PermissionFlow or, for the camera, checks the permission directly. Ids 0
 * to 3 use provisioningViewModel, while id 4 and every other id use activityViewModel and make the
 * same location enable request.
 */
package app.dispatch4

import androidx.core.content.ContextCompat
import app.permissions.PermissionType
import app.permissions.PermissionFlow
import app.setup2.PermissionChanged
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/**
 * Runs one of the provisioning permission and settings actions, selected by [actionId].
 */
class ProvisioningActionLambda(
    private val activity: ProvisioningActivity,
    private val actionId: Int
) : () -> Unit {
    /**
     * The launchers are read on every invoke rather than stored at construction, so each call uses
     * the instances the activity holds at that time.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                val viewModel = activity.provisioningViewModel
                val locationLauncher = activity.storageLauncher
                val permissionLauncher = activity.permissionLauncher
                val context = activity

                // The location request receives both the storageLauncher and the
                // permissionLauncher, and PermissionFlow decides which one to launch.
                PermissionFlow.requestLocation(context, viewModel, locationLauncher, permissionLauncher)
            }
            1 -> {
                val viewModel = activity.provisioningViewModel
                val cameraLauncher = activity.cameraLauncher

                PermissionFlow.requestNearbyDevices(activity, viewModel, cameraLauncher)
            }
            2 -> {
                val viewModel = activity.provisioningViewModel
                val wifiLauncher = activity.wifiLauncher
                val bluetoothLauncher = activity.bluetoothLauncher
                val context = activity

                PermissionFlow.requestBluetooth(context, viewModel, wifiLauncher, bluetoothLauncher)
            }
            3 -> {
                val viewModel = activity.provisioningViewModel
                val cameraLauncher = activity.locationLauncher
                val context = activity

                // A value of 0 is PERMISSION_GRANTED. A camera permission that is already held is
                // reported at once without a dialog; otherwise the request goes through the
                // launcher read from activity.locationLauncher.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    viewModel.dispatch(PermissionChanged(PermissionType.CAMERA, true))
                } else {
                    cameraLauncher.launch("android.permission.CAMERA")
                }
            }
            4 -> {
                val viewModel = activity.activityViewModel
                val locationLauncher = activity.storageLauncher
                val context = activity

                // Ids 4 and above are identical. PermissionResultHandler creates ids 4 and 5 as
                // its location follow-ups.
                PermissionFlow.requestLocationEnabled(context, viewModel, locationLauncher)
            }
            else -> {
                val viewModel = activity.activityViewModel
                val locationLauncher = activity.storageLauncher
                val context = activity

                PermissionFlow.requestLocationEnabled(context, viewModel, locationLauncher)
            }
        }
    }
}
