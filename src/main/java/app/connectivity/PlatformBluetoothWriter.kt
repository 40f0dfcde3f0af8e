/*
 * Splits a payload into 123-byte chunks and writes each to a GATT characteristic behind a two-byte
 * header of chunk index and chunk count, pausing 200 ms between writes. It requires the
 * BluetoothWriter to be a PlatformBluetoothService, whose gatt and logger it uses. Below Android
 * 13 it sets the characteristic's value and write type directly; otherwise it writes through
 * BluetoothCompat.
 */
package app.connectivity

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import app.connectivity2.DatadogLogger
import app.screens2.bytesToHex
import app.ui10.logToConsole
import bluetooth.BleConfig
import bluetooth.CharacteristicEntry
import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent

class PlatformBluetoothWriter(
    private val service: BluetoothWriter,
    private val logger: DatadogLogger,
) : ChunkedDataWriter, KoinComponent {
    override suspend fun writeChunks(
        config: BleConfig,
        entry: CharacteristicEntry?,
        list: List<Byte>
    ) {
        // A 300-byte list gives chunks of 123, 123 and 54 bytes, sent with headers 1/3, 2/3 and
        // 3/3.
        val chunks = list.chunked(123)
        chunks.forEachIndexed { i, b ->
            // Each chunk is prefixed with its 1-based index and the total number of chunks.
            val appValue = listOf(i.inc().toByte(), chunks.size.toByte(),) + b
            val v = service as PlatformBluetoothService
            logToConsole(v.logger, "PlatformBluetoothService write ${config.name} ${(appValue).toByteArray().bytesToHex()} ")
            // With no entry, characteristic or gatt, the chunk is not written, but the delay still
            // runs.
            val characteristic = entry?.characteristic
            // TIRAMISU is API 33, where a write call taking the value replaces setting it on the
            // characteristic.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                characteristic?.apply {
                    value = (appValue).toByteArray()
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                    v.gatt?.writeCharacteristic(this)
                }
            } else {
                characteristic?.let {
                    v.gatt?.let { gatt ->
                        BluetoothCompat.writeCharacteristic(
                            gatt,
                            it,
                            (appValue).toByteArray()
                        )
                    }
                }
            }
            // The fixed pause spaces out writes, since no write-completion callback is awaited
            // here.
            delay(200)
        }
    }
}
