package wifi.state

/**
 * Asks the setup to join the wifi network [ssid] with [password] and [security]; [pskSet] when the
 * key was already set on the phone, [networkId] the phone's id of a saved network (null when new).
 */
data class ConnectToNetwork(
    val ssid: String,
    val password: String?,
    val security: String?,
    val pskSet: Boolean,
    val networkId: Long?,
) : ConnectionEvent()

/** Waits before checking whether the connection attempt is still going on. */
object RetryDelay : ConnectionEvent()
