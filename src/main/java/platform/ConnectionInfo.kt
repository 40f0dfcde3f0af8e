package platform

/**
 * What the phone is connected to during appliance setup: whether it is on an appliance's own
 * network, and which appliance that is.
 */
interface ConnectionInfo {
    /** True while the phone is connected to an appliance's network. */
    fun isConnected(): Boolean

    /** The id of the appliance whose network the phone is on; null when there is none. */
    fun connectedApplianceId(): String?
}
