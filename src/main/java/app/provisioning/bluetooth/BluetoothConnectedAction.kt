package app.provisioning.bluetooth

import app.wellbeing.reducer.Action2

/** Bluetooth is on and the setup goes on with it (the pending Bluetooth timeout was cancelled). */
object BluetoothConnectedAction : Action2
