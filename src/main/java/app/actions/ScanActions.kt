package app.actions

import app.setup2.DurationSpec
import app.wellbeing.reducer.Action2

/**
 * The actions of the Bluetooth scan (app.bluetooth.ScanTimerAction and BluetoothStateSync handle
 * them): start a scan for a [DurationSpec], stop it, and complete it.
 */
abstract class ScanAction : Action2

/** Starts a Bluetooth scan that runs for [duration]; [flag] is handed to the platform scan start (its pairing flag). */
data class StartScan(val duration: DurationSpec, val flag: Boolean) : ScanAction()

/** Stops the running Bluetooth scan (the scan timer posts it once the scan's duration has elapsed). */
object StopScan : ScanAction()

/** Completes the scan: the store is told that it has completed ([ScanCompleted]). */
object CompleteScan : ScanAction()

/** The scan has completed. */
object ScanCompleted : ScanAction()
