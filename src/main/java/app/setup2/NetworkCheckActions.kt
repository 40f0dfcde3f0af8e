package app.setup2

/*
 * The actions of the setup flow's network check (ConnectivityService): whether the phone is back on
 * the home network the appliance was set up on, and what the flow does about it.
 */

/** Check whether the phone is connected to the same network as the appliance. */
object CheckPhoneConnectedToSameNetwork : SetupQuery()

/** Check the phone's network again after waiting for it. */
object RetryNetworkCheck : SetupQuery()

/** The phone has internet again. */
object InternetAvailable : SetupEvent()

/** The phone is on another network than the appliance. */
object NetworkMismatch : SetupEvent()

/** The phone did not get back to the appliance's network in time. */
object NetworkTimeout : SetupEvent()

/** The cloud can't be reached although the phone's network is back. */
object CloudUnavailable : SetupEvent()

/** Refresh the list of networks. */
object RefreshNetwork : SetupCommand()

/** Finish the setup. */
object CompleteSetup : SetupCommand()

/** Clear the network error the flow shows. */
class ClearNetworkError : SetupCommand() {
    override fun equals(other: Any?): Boolean = other is ClearNetworkError
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString(): String = "ClearNetworkError"
}

/** Show (or hide) the prompt that asks the user to switch the phone's network. */
data class ShowNetworkPrompt(val isVisible: Boolean) : SetupPrompt()

/** How long the setup flow waits before giving up on a step. */
enum class SetupTimeout(private val millis: Long) {
    Long60s(60_000L);

    /** The timeout in milliseconds. */
    fun value(): Long = millis
}

/** The user declined to switch Bluetooth on for the setup. */
object BluetoothEnableDeclined : SetupEvent()

/** The user denied the permission to find nearby devices. */
object NearbyDevicesPermissionDenied : SetupEvent()

/** Disconnect from the appliance being set up. */
object DisconnectAction : SetupCommand()
