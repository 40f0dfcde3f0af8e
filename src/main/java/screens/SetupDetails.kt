package screens

/** The Bluetooth permission denied screen, under the name the permission repository (RemoteStartHandler) gives it. */
typealias SetupDetails = app.setup.BluetoothPermissionDeniedState
