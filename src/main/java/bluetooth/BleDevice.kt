package bluetooth

/**
 * An appliance found over Bluetooth while provisioning: its [id] (the advertised name), the
 * [services] it offers, and whether it still waits to be confirmed ([isPending]).
 */
data class BleDevice(
    val id: String,
    val services: List<String> = emptyList(),
    val isPending: Boolean = false,
)
