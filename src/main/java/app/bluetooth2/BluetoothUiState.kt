package app.bluetooth2

import app.connectivity2.DeviceInfoProvider

/**
 * The Bluetooth state of the screens that scan for appliances: the [adapterState], whether a scan
 * is running ([scanIsInProgress]), whether a scan starts once the adapter is turned on
 * ([scanWhenEnabled]) and whether the Bluetooth permission is granted.
 */
data class BluetoothUiState(
    val adapterState: BluetoothAdapterState = BluetoothAdapterState.NONE,
    val scanIsInProgress: Boolean = false,
    val scanWhenEnabled: Boolean = false,
    val bluetoothPermissionGranted: Boolean = false,
) {
    /**
     * Whether a scan may start: the phone has Bluetooth LE, the Bluetooth permission is granted,
     * and, below the Android versions with the nearby devices permission, location is on (BLE
     * scans need it there).
     */
    fun canScan(deviceInfo: DeviceInfoProvider): Boolean =
        deviceInfo.hasBle() && bluetoothPermissionGranted &&
            (deviceInfo.requiresNearbyDevicesPermissions() || deviceInfo.isLocationEnabled())
}
