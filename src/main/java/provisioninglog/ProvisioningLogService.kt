package provisioninglog

import provisioning.ProvisioningLogger

/** The setup log kept in memory, oldest message first; [logAll] keeps every HTTP message, not only the filtered ones. */
class ProvisioningLogService(override var logAll: Boolean = false) : ProvisioningLogger {
    private val entries = mutableListOf<String>()

    /** The messages written so far. */
    val messages: List<String>
        get() = synchronized(entries) { entries.toList() }

    override fun write(message: String) {
        synchronized(entries) { entries.add(message) }
    }

    fun clear() {
        synchronized(entries) { entries.clear() }
    }
}
