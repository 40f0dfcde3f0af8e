package app.connectivity

/**
 * How an appliance is connected for provisioning: over Bluetooth, over Wi-Fi, or either (the
 * entries that the switch maps of app/connect and the provisioning reducer name).
 */
enum class ConnectionType {
    BLE,
    WIFI,
    BOTH,
}
