package wifi.state

import wifi.DiscoveredNetwork

/** The user chose [network] for the appliance: the setup keeps it for the connection. */
data class SaveWifiNetwork(val network: DiscoveredNetwork) : ApplianceEvent()
