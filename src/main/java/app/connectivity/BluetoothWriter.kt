package app.connectivity

/**
 * The BLE service that PlatformBluetoothWriter writes through, under the name the writer gives
 * it: the scan listener that its Koin definition hands it (app.di6.ServiceDefinition), which the
 * writer uses as the PlatformBluetoothService that implements it.
 */
typealias BluetoothWriter = ScanListener
