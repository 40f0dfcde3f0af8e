package app.network

/** What the setup asks of the appliance's Wi-Fi: switch it off, switch it on, or leave it as it is. */
enum class NetworkMode {
    DISABLED,
    ENABLED,
    UNCHANGED,
}
