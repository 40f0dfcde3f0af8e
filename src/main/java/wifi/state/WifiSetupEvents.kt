package wifi.state

/*
 * Events of the wifi part of appliance setup that the setup's handlers emit and match on, beside
 * the ones declared one to a file in this package.
 */

/** The phone's wifi scan failed; the scan ends as it does when throttled. */
object ScanFailed : ScanEvent() {
    override fun toString(): String = "ScanFailed"
}

/** Asks whether mobile data is on, so the setup can warn that it may take over the connection. */
object CheckMobileData : ApplianceEvent() {
    override fun toString(): String = "CheckMobileData"
}

/** The connection step is done and the setup goes on (instead of retrying the connection). */
object ContinueSetup : ConnectionEvent() {
    override fun toString(): String = "ContinueSetup"
}

/** Asks for the wifi state of the appliances that the home shows, when some are not known yet. */
object WifiStateRequest : WifiEvent() {
    override fun toString(): String = "WifiStateRequest"
}

/**
 * Asks to join the wifi network [ssid] with [password]; [autoConnect] when the phone should
 * reconnect by itself, without asking the user.
 */
data class WifiCredentialsEvent(
    val ssid: String,
    val password: String?,
    val autoConnect: Boolean = false,
) : ConnectionEvent()

/** The network the setup shows the user: its name, the [ssid] (the appliance's own network). */
data class WifiNetworkInfo(val ssid: String)
