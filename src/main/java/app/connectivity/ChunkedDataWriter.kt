package app.connectivity

import bluetooth.BleConfig
import bluetooth.CharacteristicEntry

/** Writes a payload ([list]) to a BLE appliance's characteristic ([entry]) in numbered chunks. */
interface ChunkedDataWriter {
    suspend fun writeChunks(config: BleConfig, entry: CharacteristicEntry?, list: List<Byte>)
}
