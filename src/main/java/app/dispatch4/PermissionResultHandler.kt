/*
 * Routes the result of a single permission request, a multi-permission request or a system
 * settings dialog to the provisioning view model, picking the reaction by the handlerId fixed at
 * construction. Ids 0, 1 and 4 expect a Boolean, ids 2 and 3 a map of permission to Boolean, and
 * id 5 and any other id an ActivityResult; an output of another type fails the cast with an
 * exception. Granted or accepted results move the flow on through PermissionFlow or a
 * PermissionChanged event, and refusals dispatch a setup message. Some branches start the next
 * step themselves, either by launching the activity's fine location launcher or by running a
 * ProvisioningActionLambda.
 */
package app.dispatch4

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.permissions.PermissionType
import app.permissions.PermissionFlow
import app.setup2.CameraPermissionDenied as ApplianceState2
import app.setup2.BluetoothEnableDeclined
import app.setup2.NearbyDevicesPermissionDenied
import app.setup2.PermissionChanged
import app.setup2.LocationEnableDeclined as SetupMessage
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity

/**
 * Handles the permission request and system dialog results of the provisioning flow.
 */
class PermissionResultHandler(
    private val activity: ProvisioningActivity,
    private val handlerId: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(output: Any?) {
        when (handlerId) {
            0 -> {
                // When the grant is true, the follow-up runs through runIfLocationReady with
                // action 5, which asks for location to be enabled through the activity's
                // storageLauncher.
                if (output as Boolean) {
                    PermissionFlow.runIfLocationReady(activity.getActivityViewModel(), ProvisioningActionLambda(activity, 5))
                } else {
                    // A value of 0 is PERMISSION_GRANTED. If coarse location is already held, this
                    // denial leads to a separate fine location request; otherwise
                    // handleLocationPermissionResult receives false.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        activity.fineLocationLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    } else {
                        PermissionFlow.handleLocationPermissionResult(activity.getActivityViewModel(), false)
                    }
                }
            }
            1 -> {
                if (output as Boolean) {
                    // This is the same follow-up as id 0, but it uses action 4, which behaves like
                    // action 5.
                    PermissionFlow.runIfLocationReady(activity.getActivityViewModel(), ProvisioningActionLambda(activity, 4))
                } else {
                    val hasCoarse = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0
                    // coarseOnly is true only when coarse is granted and fine is not, so the flow
                    // can tell a partial grant from a full denial.
                    val coarseOnly = hasCoarse && !PermissionFlow.hasFineLocationPermission(activity)
                    PermissionFlow.handleLocationPermissionResult(activity.getActivityViewModel(), coarseOnly)
                }
            }
            2 -> {
                val permissions = output as Map<*, *>
                // Every entry must be true for this branch. An empty map also passes, because all
                // on an empty collection returns true.
                if (permissions.entries.all { it.value as Boolean }) {
                    PermissionFlow.requestNearbyDevicesPermission(activity.getActivityViewModel())
                } else {
                    activity.getActivityViewModel().dispatch(NearbyDevicesPermissionDenied)
                }
            }
            3 -> {
                val permissions = output as Map<*, *>
                if (permissions.entries.all { it.value as Boolean }) {
                    PermissionFlow.requestNearbyDevicesPermission(activity.getActivityViewModel())
                    // Unlike id 2, a full grant here also starts Bluetooth enabling. It passes
                    // along the activity's wifi and camera launchers.
                    PermissionFlow.enableBluetooth(
                        activity,
                        activity.getActivityViewModel(),
                        activity.wifiLauncher,
                        activity.cameraLauncher
                    )
                } else {
                    activity.getActivityViewModel().dispatch(NearbyDevicesPermissionDenied)
                }
            }
            4 -> {
                if (output as Boolean) {
                    activity.getActivityViewModel().dispatch(PermissionChanged(PermissionType.CAMERA, true))
                } else {
                    activity.getActivityViewModel().dispatch(ApplianceState2)
                }
            }
            5 -> {
                val result = output as ActivityResult
                // -1 is Activity.RESULT_OK. Any other code, including a cancelled dialog,
                // dispatches SetupMessage.
                if (result.resultCode == -1) {
                    PermissionFlow.onLocationEnabled(activity.getActivityViewModel())
                } else {
                    activity.getActivityViewModel().dispatch(SetupMessage)
                }
            }
            else -> {
                val result = output as ActivityResult
                // Every id outside 0 to 5 lands here and is treated as the result of the Bluetooth
                // enable dialog.
                if (result.resultCode == -1) {
                    activity.getActivityViewModel().dispatch(PermissionChanged(PermissionType.BLUETOOTH, true))
                } else {
                    activity.getActivityViewModel().dispatch(BluetoothEnableDeclined)
                }
            }
        }
    }
}
