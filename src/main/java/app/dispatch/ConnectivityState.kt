package app.dispatch

/**
 * The state of a connection attempt to an appliance: [isConnecting] while it runs, [isFailed] once
 * it failed (both can be true while a retry runs after a failure); the hood pairing also reads
 * loading and the local Wi-Fi, Bluetooth and device-found flags.
 */
data class ConnectivityState(
    val isConnecting: Boolean = false,
    val isFailed: Boolean = false,
    val isLoading: Boolean = false,
    val isLocalWifiOn: Boolean = false,
    val isLocalBTOn: Boolean = false,
    val isLocalDeviceFound: Boolean = false,
)
