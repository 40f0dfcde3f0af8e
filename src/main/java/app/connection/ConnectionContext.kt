package app.connection

import app.connection2.ConnectionState

/**
 * The wifi connection of an appliance setup: the network being joined ([ssid], [password],
 * [security]), how the connection stands and how many reconnect attempts are left.
 */
data class ConnectionContext(
    val connectionState: ConnectionState? = null,
    val ssid: String? = null,
    val password: String? = null,
    val security: String? = null,
    val retriesLeft: Int = 0,
)
