package app.setup2

import app.connectivity.PlatformBluetoothService

/** The Bluetooth side of provisioning: stops the appliance scan of [bluetoothService] when setup no longer needs it. */
class BleController(private val bluetoothService: PlatformBluetoothService) {
    fun stop() {
        bluetoothService.stopScan()
    }
}
