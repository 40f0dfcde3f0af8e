// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package provisioning

import app.setup.ConnectionStatus

/** The step that joins the appliance to a network: its [connectionStatus] and, once connected, the network's name and key. */
abstract class WifiConnectionStep(
    val connectionStatus: ConnectionStatus?,
    val networkName: String?,
    val networkKey: String?
) : ProvisioningStep2()
