/*
 * Turns Bluetooth actions into follow-up actions against a snapshot of the UI state. CacheState
 * persists that state and may ask for a check. CheckState decides whether to start monitoring or
 * scanning. StateChanged maps an adapter state to scan and permission actions. Results are emitted
 * to the collector, so one action can lead to others; any other action type does nothing.
 */
package app.bluetooth

import app.actions.BluetoothAction
import app.actions.CacheState
import app.actions.CheckState
import app.actions.StartMonitoring
import app.actions.StartScan
import app.actions.StateChanged
import app.actions.StopScan
import app.appliance.StateCacheHolder
import app.bluetooth2.BluetoothAdapterState as BluetoothState
import app.bluetooth2.BluetoothUiState
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.StorageMode
import app.di.DependencyBundle
import app.events.PermissionStatusChanged
import app.permissions.PermissionType
import app.permissions.PermissionChecker
import app.setup2.DurationSpec
import app.setup2.PermissionChanged
import app.status.StateChangeReceived
import kotlinx.coroutines.flow.FlowCollector

internal class BluetoothStateSync(
    private val action: BluetoothAction,
    private val dependencies: DependencyBundle,
    private val state: BluetoothUiState
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        when (action) {
            is CacheState -> {
                val cacheHolder = dependencies.repository.value as StateCacheHolder
                // The state is stored under one fixed key, so each call replaces the earlier
                // snapshot.
                cacheHolder.cache.put(
                    StorageMode.PersistentForever,
                    "BLUETOOTH_STATE_CACHE_KEY",
                    state,
                    BluetoothUiState::class
                )
                // When recheck is set, a CheckState(true) follows the save.
                if (action.recheck) {
                    collector.emit(CheckState(true))
                }
            }

            is CheckState -> {
                // While a scan runs, the whole check is skipped and no permission status is
                // emitted either.
                if (state.scanIsInProgress) {
                    return
                }

                val checker = dependencies.service.value as PermissionChecker
                val granted = checker.hasBluetoothPermission()
                // Permission status is emitted before the scan decision, whatever that decision
                // turns out to be.
                collector.emit(PermissionStatusChanged(granted))

                if (state.canScan(dependencies.deviceInfo.value as DeviceInfoProvider)) {
                    when (state.adapterState) {
                        // NONE leads to StartMonitoring, and ON leads to a scan only when scanIfOn
                        // is set. Any other state emits nothing, yet it still returns and so skips
                        // the NONE report below.
                        BluetoothState.NONE -> collector.emit(StartMonitoring)
                        BluetoothState.ON -> if (action.scanIfOn) {
                            collector.emit(StartScan(DurationSpec.Long20s, true))
                        }
                        else -> {}
                    }
                    return
                }

                // Reached only when canScan is false. The adapter is then reported as NONE, which
                // the StateChanged branch treats as stop scan and permission lost.
                collector.emit(StateChanged(BluetoothState.NONE))
            }

            is StateChanged -> {
                // StateChangeReceived is always emitted first, before any state-specific action.
                collector.emit(StateChangeReceived)
                when (action.state) {
                    // Both OFF and NONE stop any scan and mark the Bluetooth permission as false.
                    BluetoothState.NONE, BluetoothState.OFF -> {
                        collector.emit(StopScan)
                        collector.emit(PermissionChanged(PermissionType.BLUETOOTH, false))
                    }

                    BluetoothState.ON -> {
                        // The scan request is emitted before the permission change when
                        // scanWhenEnabled is set.
                        if (state.scanWhenEnabled) {
                            collector.emit(StartScan(DurationSpec.Long20s, true))
                        }
                        collector.emit(PermissionChanged(PermissionType.BLUETOOTH, true))
                    }

                    // UNAUTHORIZED only clears the permission; unlike OFF, it emits no StopScan.
                    BluetoothState.UNAUTHORIZED ->
                        collector.emit(PermissionChanged(PermissionType.BLUETOOTH, false))

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
