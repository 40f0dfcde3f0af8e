package app.bluetooth2

/**
 * The state of the phone's Bluetooth adapter as the app last saw it: NONE until monitoring has
 * started, then ON or OFF as the adapter reports, UNAUTHORIZED when the app may not use it.
 */
enum class BluetoothAdapterState {
    NONE,
    ON,
    OFF,
    UNAUTHORIZED,
}
