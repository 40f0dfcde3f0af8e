/*
 * Requests a 512-byte MTU on a GATT connection after a one-second delay, unless the owner already
 * marks the MTU as ready.
 */
package app.connectivity

import android.bluetooth.BluetoothGatt
import kotlinx.coroutines.delay

public class MtuRequestCoroutine(
    private val owner: PlatformGattCallback,
    private val gatt: BluetoothGatt?,
) {
    suspend operator fun invoke() {
        delay(1000)
        if (!owner.mtuReady) {
            if (gatt != null) {
                gatt.requestMtu(512)
                // The flag is set as soon as the request is sent, without waiting for the result,
                // so later runs do not request it again.
                owner.mtuReady = true
            }
        }
    }
}
