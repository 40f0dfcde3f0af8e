package app.connectivity

import android.bluetooth.le.ScanResult
import app.ui11.ImageResources
import bluetooth.DevicesListed
import java.util.Collections
import java.util.WeakHashMap

/*
 * What the Bluetooth scan's result processing (ScanResultProcessor) reads from and keeps on the
 * PlatformBluetoothService: the scan results seen so far (to skip repeated advertisements),
 * whether found appliances are handed on at once, the handing on itself, and the GATT services
 * that mark an appliance.
 */

/** The results one service's scan has seen, and whether it has listed an appliance since. */
private class SeenScanResults {
    var results: List<ScanResult> = emptyList()
    var listed: Boolean = false
}

private val seenByService: MutableMap<PlatformBluetoothService, SeenScanResults> =
    Collections.synchronizedMap(WeakHashMap())

private fun PlatformBluetoothService.seen(): SeenScanResults =
    synchronized(seenByService) { seenByService.getOrPut(this) { SeenScanResults() } }

/**
 * The scan results this service's scan has seen (each distinct advertisement once). Once the
 * service has listed an appliance and then cleared its list (stopScan), the results start again,
 * so that a new scan lists the same appliances again.
 */
internal var PlatformBluetoothService.scanResults: List<ScanResult>
    get() {
        val seen = seen()
        synchronized(seen) {
            if (discoveredAppliances.isNotEmpty()) {
                seen.listed = true
            } else if (seen.listed) {
                seen.listed = false
                seen.results = emptyList()
            }
            return seen.results
        }
    }
    set(value) {
        val seen = seen()
        synchronized(seen) { seen.results = value }
    }

/** Whether the appliances found are handed on while the scan runs: while someone listens ([callback]). */
internal val PlatformBluetoothService.shouldPublish: Boolean
    get() = callback != null

/** Hands the appliances found so far to the listener, as stopScan hands on the final list. */
internal fun PlatformBluetoothService.publishDiscoveredAppliances() {
    callback?.invoke(DevicesListed(discoveredAppliances))
}

/**
 * The GATT service UUIDs (upper case) that mark a device as one of the appliances. No file gives
 * them: a placeholder, empty, so that devices are kept by their name alone.
 */
internal val KNOWN_APPLIANCE_SERVICE_UUIDS: Set<String> = emptySet()

/** Whether one of [serviceUuids] (upper case) is a service that marks an appliance. */
@Suppress("UnusedReceiverParameter")
internal fun ImageResources.hasKnownService(serviceUuids: List<String>): Boolean =
    serviceUuids.any { it.uppercase() in KNOWN_APPLIANCE_SERVICE_UUIDS }
