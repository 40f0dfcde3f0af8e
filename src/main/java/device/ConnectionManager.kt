package device

/** The phone's local link to the appliance being set up. */
interface ConnectionManager {
    /** Closes the link. */
    suspend fun disconnect()
}
