package app.wifi

import app.setup2.ApplianceState
import provisioning.HomeNetwork

/** The name of the home network the appliance is to join, once given. */
fun ApplianceState.currentNetworkName(): String? = homeNetwork.ssid

/** The password given for the home network, if any. */
fun ApplianceState.savedPassword(): String? = homeNetwork.password

/** The home network set to the one named [networkName]; its password is kept only for the same network. */
fun ApplianceState.withNetworkName(networkName: String): ApplianceState = copy(
    homeNetwork = if (homeNetwork.ssid == networkName) homeNetwork else HomeNetwork(networkName, null),
)
