package app.provisioning4

import app.setup.BluetoothDisabledState
import app.setup.BluetoothPermissionDeniedState
import app.setup.CameraPermissionDeniedState
import app.setup.LifetimeContinuation
import app.setup.LocalNetworkDeniedState
import app.setup.LocationDeniedState
import app.setup.NearbyDeniedState
import app.setup.PermissionListItem

/**
 * The permission screens of product setup, as app/provisioning4/SetupScreenContents.kt serves
 * them (beside the Java [PermissionRepository] that RemoteStartHandler
 * implements): the denied states of each permission and the permission list.
 */
interface PermissionRepository2 {
    fun getHeaderContent(): CameraPermissionDeniedState

    fun createGroup(
        permissions: List<PermissionListItem>,
        isGranted: Boolean,
        isBluetoothEnabled: Boolean,
    ): LifetimeContinuation

    fun getLocation(): LocalNetworkDeniedState

    fun getPrimaryAction(): LocationDeniedState

    fun getSecondaryAction(): NearbyDeniedState

    fun getTertiaryAction(): LocationDeniedState

    fun getBluetoothPermissionDenied(): BluetoothPermissionDeniedState

    fun getBluetoothDisabled(): BluetoothDisabledState
}
