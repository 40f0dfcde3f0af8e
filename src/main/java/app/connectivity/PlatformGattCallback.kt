package app.connectivity

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback

/**
 * The GATT callback of the platform Bluetooth service's appliance connection
 * (PlatformBluetoothService.connectionCallback, handed to connectGatt by
 * AppNavigation.reconnectGatt). [mtuReady] tells whether the connection's MTU is settled, so that
 * MtuRequestCoroutine asks for a larger one only once: it is set when that request is sent, or when
 * the appliance reports a changed MTU first.
 */
class PlatformGattCallback : BluetoothGattCallback() {
    @Volatile
    var mtuReady: Boolean = false

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) mtuReady = true
    }
}
