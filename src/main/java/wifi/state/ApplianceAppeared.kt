package wifi.state

/** An appliance showed up on the network during the Wi-Fi setup: its [address], [name] and [id]. */
data class ApplianceAppeared(val address: String, val name: String, val id: String) : ApplianceEvent()
