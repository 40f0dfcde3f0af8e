package app.setup2

import app.appliance.model2.WifiNetwork

/**
 * The intents of the setup's home Wi-Fi step (app.plan.cache.WifiSetupStep): what the user or the
 * scan asks of the step. Each is a [SetupIntent], so the setup's action handler routes it there.
 */
sealed class SetupIntent2 : SetupIntent() {
    /** Start the step: send the scan request of the setup type. */
    object Start : SetupIntent2()

    /** Send the scan request again. */
    object Retry : SetupIntent2()

    /** Skip to a new scan request. */
    object Skip : SetupIntent2()

    /** Close the setup. */
    object Close : SetupIntent2()

    /** Show the networks the appliance found. */
    object ShowNetworks : SetupIntent2()

    /** The scan results came in. */
    object NetworksLoaded : SetupIntent2()

    /** Use the network the phone is on. */
    object UseCurrentNetwork : SetupIntent2()

    /** Clear the chosen network and go on with the setup. */
    object ResetNetwork : SetupIntent2()

    /** Scan again and go on with the setup. */
    object RescanNetworks : SetupIntent2()

    /** Refresh the step (sends [Retry]). */
    object Refresh : SetupIntent2()

    /** Go on; a forced continue skips the network selection. */
    data class Continue(val isForced: Boolean = false) : SetupIntent2()

    /** The user chose [network]; [isSaved] when the phone already knows its password. */
    data class NetworkChosen(val network: WifiNetwork?, val isSaved: Boolean = false) : SetupIntent2()

    /** Connect the appliance to [network]. */
    data class ConnectRequested(val network: WifiNetwork?) : SetupIntent2()
}
