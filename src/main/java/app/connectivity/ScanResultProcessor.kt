/*
 * Handles one Bluetooth LE scan result as a coroutine body. Results without a record or device,
 * and exact repeats, are dropped. New results are recorded on the host, and a BleAppliance is
 * built from the advertisement. That appliance is added to the host's discovered list when it
 * matches a known service or Wi-Fi name filter. The host's scanResults and discoveredAppliances
 * are read and replaced as whole new lists. Publishing is left to the host.
 */
package app.connectivity

import android.bluetooth.le.ScanResult
import app.cloud.model.BleAppliance
import app.cloud.model.BleApplianceStore
import app.effect.HealthState2 as HealthState
import app.ui10.logToConsole
import app.ui11.ImageResources
import bluetooth.BluetoothConnectionState
import bluetooth.DiscoveredDevice
import bluetooth.WifiSsidFilter
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.connectivity.scanResults
import app.connectivity.shouldPublish
import app.connectivity.publishDiscoveredAppliances
import app.connectivity.hasKnownService

class ScanResultProcessor(
    private val scanResult: ScanResult?,
    private val host: PlatformBluetoothService,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the scan callback launches it in: the [continuation] is the launch's own. */
    constructor(scanResult: ScanResult?, host: PlatformBluetoothService, continuation: Continuation<*>?) : this(scanResult, host)

    /** Runs [process] as the launched coroutine's body. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Wrapping process in a suspend lambda runs it with the launch's own completion
        // continuation. The value returned may be the coroutine suspension marker rather than a
        // result.
        val body: suspend () -> Unit = { process() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(completion)
    }

    suspend fun process() {
        // A missing result, scan record or device ends processing with nothing recorded on the
        // host.
        val result = scanResult ?: return
        val scanRecord = result.scanRecord ?: return
        val device = result.device ?: return
        val advertisementBytes = ArrayList<Byte>().apply {
            scanRecord.bytes?.forEach(this::add)
        }
        // UUIDs are uppercased with Locale.ROOT so the service match below does not depend on the
        // device locale.
        val serviceUuids = ArrayList<String>().apply {
            scanRecord.serviceUuids?.forEach { serviceUuid ->
                add(serviceUuid.uuid.toString().uppercase(Locale.ROOT))
            }
        }
        val candidate = DiscoveredDevice(device, scanRecord.deviceName)
        // Skip advertisements identical to one already seen
        val alreadyDiscovered = host.scanResults.any { discovered ->
            discovered.device == result.device &&
                discovered.scanRecord?.advertiseFlags == result.scanRecord?.advertiseFlags &&
                Arrays.equals(discovered.scanRecord?.bytes, result.scanRecord?.bytes)
        }
        if (alreadyDiscovered) {
            return
        }

        // Every distinct advertisement is stored here, whether or not it becomes an appliance
        // below.
        host.scanResults = host.scanResults + result
        logToConsole(host.logger, "PlatformBluetoothService discovered ${candidate.displayName}")
        val healthState = HealthState<Any?>(4, false).apply {
            HealthState.extractField(-1, advertisementBytes)?.let(this::addData)
            HealthState.extractField(22, advertisementBytes)?.let(this::addData)
            // The local name is set only when this extracted field is exactly 24 bytes long. Any
            // other length leaves it unset.
            HealthState.extractField(9, advertisementBytes)?.takeIf { it.size == 24 }?.let { localName = it.decodeToString() }
        }
        val discoveredAppliance = BleAppliance(
            candidate,
            BluetoothConnectionState.DISCOVERED,
            healthState,
            result.rssi,
            serviceUuids,
            null,
            BleApplianceStore(emptyList()),
            null,
            true,
        )
        var updatedAppliances = host.discoveredAppliances
        // The result is kept if it has a known service UUID, a matching advertised local name or a
        // matching device name. A null local name counts as no match.
        val canKeep = ImageResources.hasKnownService(serviceUuids) ||
            (healthState.localName as String?)?.let(WifiSsidFilter::matches) == true ||
            WifiSsidFilter.matches(candidate.deviceName)
        // Matching by address keeps one appliance per device. Later results from the same device
        // add scan records but never a second appliance.
        val hasAddress = updatedAppliances.any { (it as? BleAppliance)?.device?.address == candidate.address }
        if (canKeep && !hasAddress) {
            updatedAppliances = updatedAppliances + discoveredAppliance
        }
        host.discoveredAppliances = updatedAppliances
        // Publishing runs on every processed result while the list is non-empty, not only when
        // this result added an appliance.
        if (host.discoveredAppliances.isNotEmpty() && host.shouldPublish) {
            host.publishDiscoveredAppliances()
        }
    }
}
