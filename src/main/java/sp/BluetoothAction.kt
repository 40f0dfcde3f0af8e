package sp

import app.bluetooth2.BluetoothAdapterState
import app.bluetooth2.BluetoothState
import app.wellbeing.reducer.Action2

/** An action of the Bluetooth state reducer (app.ui10.applyAction). */
sealed interface BluetoothAction : Action2

/** Replaces the whole Bluetooth state with [state]. */
data class ReplaceState(val state: BluetoothState) : BluetoothAction

/** The Bluetooth permission was asked for. */
data object PermissionRequested : BluetoothAction

/** The state of the Bluetooth adapter became [device]. */
data class DeviceSelected(val device: BluetoothAdapterState) : BluetoothAction

/** A scan for appliances started or stopped. */
data class ScanStateChanged(val scanning: Boolean) : BluetoothAction
