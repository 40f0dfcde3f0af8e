package app.setup2

/*
 * The actions of the setup's connection step (app.provisioning2.ConnectionHandler): what the
 * phone's network looks like while the appliance is being connected.
 */

/** The appliance's Wi-Fi scan has started. */
class WifiScanStarted : SetupEvent() {
    override fun equals(other: Any?): Boolean = other is WifiScanStarted
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String = "WifiScanStarted"
}

/** The phone is on the appliance's own network (its hotspot). */
object ConnectedToApplianceNetwork : SetupEvent()

/** The phone is on a Wi-Fi network without internet. */
object NoInternetConnection : SetupEvent()

/** The phone's Wi-Fi is off. */
object WifiDisabled : SetupEvent()

/** The phone is on the home network [ssid]; [isConnected] tells whether it has internet. */
data class HomeNetworkDetected(val ssid: String, val isConnected: Boolean) : SetupEvent()

/** Start the setup again from [state]; [isRestart] marks a restart after a failed try. */
data class RestartAttempt(val state: ApplianceState, val isRestart: Boolean) : SetupCommand()
