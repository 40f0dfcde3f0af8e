package app.setup2

import app.appliance.model2.WifiNetwork

/*
 * The actions of the setup's home Wi-Fi step (app.plan.cache.WifiSetupStep).
 */

/** Close the setup. */
object CloseSetup : SetupCommand()

/** Show the list of networks the appliance found. */
object ShowNetworkList : SetupEvent()

/** The appliance found no Wi-Fi network. */
object NoNetworksFound : SetupEvent()

/** Ask for the password of the chosen network. */
object ShowPasswordEntry : SetupEvent()

/** Go on without choosing another network. */
object SkipNetworkSelection : SetupCommand()

/** The user confirmed the network the phone is on. */
object CurrentNetworkConfirmed : SetupEvent()

/** Connect the appliance to [network]. */
data class ConnectToNetwork(val network: WifiNetwork?) : SetupCommand()

/** A dialog the Wi-Fi step shows over the setup. */
enum class SetupDialog {
    /** The phone's Wi-Fi is off but this setup needs it. */
    WIFI_DISABLED,
}
