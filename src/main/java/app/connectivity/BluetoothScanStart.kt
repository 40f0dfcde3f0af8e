/*
 * Casts the listener to PlatformBluetoothService, marks it as scanning with the given pairing
 * mode, and, when an adapter exists, starts an LE scan, reports ScanStarted, and then drops any
 * existing GATT connection.
 */
package app.connectivity

import bluetooth.ScanStarted
import app.ui10.logToConsole as limit

suspend fun startBluetoothScan(service: ScanListener, pairing: Boolean) {
    (service as PlatformBluetoothService).run {
        // The flags are set before the adapter check, so they stay set even when no adapter is
        // returned and no scan starts.
        bScanning = true
        bPairing = pairing
        val bluetoothAdapter = PlatformBluetoothService.getBluetoothAdapter()
        if (bluetoothAdapter != null) {
            bluetoothAdapter.bluetoothLeScanner?.startScan(scanCallback)
            callback?.let { it(ScanStarted) }
            gatt?.disconnect()
            gatt?.close()
            gatt = null
            logger.limit("PlatformBluetoothService starting scan")
        }
    }
    return
}
