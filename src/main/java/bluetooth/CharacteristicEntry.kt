package bluetooth

import android.bluetooth.BluetoothGattCharacteristic

/**
 * One GATT characteristic of a BLE appliance that the app writes to
 * (app.connectivity.PlatformBluetoothWriter): the characteristic itself, null where the appliance
 * does not offer it.
 */
data class CharacteristicEntry(val characteristic: BluetoothGattCharacteristic?)
