/*
 * Handles scan actions by driving the platform scanner and one named timer. StartScan restarts
 * that timer so that StopScan is posted once the scan duration has passed. It starts the scanner
 * only when no scan is running and scanning is allowed. StopScan stops the platform scan, and
 * CompleteScan is passed on as ScanCompleted.
 */
package app.bluetooth

import app.actions.CompleteScan
import app.actions.ScanAction
import app.actions.ScanCompleted
import app.actions.StartScan
import app.actions.StopScan
import app.appliance.BluetoothController
import app.bluetooth2.BluetoothUiState
import app.common.startTimer
import app.connectivity.PlatformBluetoothService
import app.connectivity.PlatformBluetoothWriter
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.TimerService
import app.di.DependencyBundle
import kotlinx.coroutines.flow.FlowCollector

internal class ScanTimerAction(
    private val action: ScanAction,
    private val dependencies: DependencyBundle,
    private val state: BluetoothUiState
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        val repository = dependencies.repository
        when (action) {
            is StartScan -> {
                // The timer is cancelled before it is started, so a repeated StartScan restarts
                // the countdown from the full duration. For example, if seconds() gives 20 and
                // StartScan arrives 5 seconds into a scan, StopScan now comes at 25 seconds.
                val timers = dependencies.service
                (timers.value as TimerService).cancelTimer("BLUETOOTH_SCAN_TIMER_ID")
                // Once the scan duration has elapsed the timer posts StopScan.
                (timers.value as TimerService).startTimer(
                    "BLUETOOTH_SCAN_TIMER_ID",
                    action.duration.seconds().toInt(),
                    StopScan,
                    1
                )
                // When a scan is already in progress, only the timer is renewed and the scanner is
                // not started again.
                if (!state.scanIsInProgress &&
                    state.canScan(dependencies.deviceInfo.value as DeviceInfoProvider)
                ) {
                    val controller = repository.value as BluetoothController
                    (controller.scanner as PlatformBluetoothWriter).startScan(action.flag)
                }
            }

            is CompleteScan -> collector.emit(ScanCompleted)

            is StopScan -> {
                // The stop goes to the platform service directly rather than through the writer.
                // It emits nothing; ScanCompleted only comes from CompleteScan.
                val controller = repository.value as BluetoothController
                ((controller.scanner as PlatformBluetoothWriter).platformService as PlatformBluetoothService)
                    .stopScan()
            }

            else -> {}
        }
    }
}
