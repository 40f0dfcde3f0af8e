package app.discovery

/**
 * A device that the setup's Bluetooth scan found: its [id] (address), its [advertisement], the
 * [localName] it reports and whether it is already paired ([isPaired]).
 */
data class DiscoveredDevice(
    val id: String,
    val advertisement: Advertisement,
    val localName: String? = null,
    val isPaired: Boolean = false,
)

/** What the device advertises: its [name]. */
data class Advertisement(val name: String)
