package logging

/**
 * The connectivity node of an appliance's get-info answer (ECP and OCP), as it is logged: the
 * cloud environment the board reports and a description that does not carry the Wi-Fi name.
 */
interface ConnectivityInfo {
    val environment: String?

    /** The node described for logs, with the station SSID replaced by "Empty" or "Not empty". */
    fun describeStaSsidName(): String
}
