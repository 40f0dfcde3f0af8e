package screens

/** The Bluetooth disabled screen, under the name the permission repository (RemoteStartHandler) gives it. */
typealias SetupStatus = app.setup.BluetoothDisabledState
