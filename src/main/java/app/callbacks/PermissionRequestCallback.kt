package app.callbacks

import android.content.Context
import app.appliance.ui3.PermissionType
import app.permissions.PermissionState

/**
 * The location map's request for the location permission (SignInContent, kind 26): it hands
 * [PermissionType.LocationPermission] to [requestPermission]. [onEvent], [permissionState] and
 * [context] are what the map held when it was built.
 */
class PermissionRequestCallback(
    private val requestPermission: (Any?) -> Unit,
    val onEvent: (Any?) -> Unit,
    val permissionState: PermissionState,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        requestPermission.invoke(PermissionType.LocationPermission)
    }
}
