package app.bluetooth

import app.connectivity.PlatformBluetoothWriter
import app.connectivity.ScanListener
import app.connectivity.startBluetoothScan
import org.koin.core.component.get

/**
 * The platform Bluetooth service that this writer works through: the app's scan listener, the
 * binding that the writer's own Koin definition hands it (app.connectivity.BluetoothWriter).
 */
internal val PlatformBluetoothWriter.platformService: ScanListener
    get() = get()

/** Starts a platform Bluetooth scan through the writer's service; [pairing] marks a scan for pairing. */
internal suspend fun PlatformBluetoothWriter.startScan(pairing: Boolean) =
    startBluetoothScan(platformService, pairing)
