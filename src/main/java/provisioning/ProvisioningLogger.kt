package provisioning

/** Keeps the log of an appliance setup: [write] adds a message; [logAll] says whether every HTTP message is kept. */
interface ProvisioningLogger {
    val logAll: Boolean

    fun write(message: String)
}
