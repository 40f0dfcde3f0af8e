package wifi

/** A wifi network that the phone found: its name, its security (null for an open network). */
data class DiscoveredNetwork(
    val ssid: String,
    val security: String? = null,
) {
    /** The network as a row of the network list. */
    fun selectedToListItem(): NetworkListItem = NetworkListItem(ssid, security != null)
}

/** One row of the wifi network list: the network's name and whether it asks for a password. */
data class NetworkListItem(
    val ssid: String,
    val isSecured: Boolean,
)
