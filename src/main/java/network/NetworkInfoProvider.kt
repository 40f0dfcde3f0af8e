package network

/** Whether the device has a network connection to upload over. */
interface NetworkInfoProvider {
    fun isConnected(): Boolean
}
