package app.appliance

import app.connectivity.ChunkedDataWriter

/** The Bluetooth side of the app's appliance connection: the [scanner] that scans for appliances and writes to them. */
class BluetoothController(val scanner: ChunkedDataWriter)
