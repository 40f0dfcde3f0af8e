/*
 * Names the kinds of network connection, each paired with its lowercase wire string.
 */
package device

/** How the device is connected to the network; [value] is its wire name. */
enum class Connectivity(val value: String) {
    NETWORK_2G("network_2G"),
    NETWORK_3G("network_3G"),
    NETWORK_4G("network_4G"),
    NETWORK_5G("network_5G"),
    NETWORK_WIFI("network_wifi"),
    NETWORK_WIMAX("network_wimax"),
    NETWORK_ETHERNET("network_ethernet"),
    NETWORK_BLUETOOTH("network_bluetooth"),
    NETWORK_OTHER("network_other"),
    NETWORK_CELLULAR("network_cellular"),
    NETWORK_MOBILE_OTHER("network_mobile_other"),
    NETWORK_NOT_CONNECTED("network_not_connected");

    /**
     * fromValue returns the entry whose wire name matches the string exactly; for an unknown
     * string, first throws NoSuchElementException.
     */
    companion object {
        @JvmStatic
        fun fromValue(value: String): Connectivity = entries.first { it.value == value }
    }
}
