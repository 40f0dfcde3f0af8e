package utils

import provisioning.ecp.CloudConnection

/** Which clouds an appliance may be enrolled in. */
object CloudZoneLookup {
    /** The cloud instance the appliance reports for its enrollment; null (any cloud) when it reports none. */
    @JvmStatic
    fun zonesFor(connection: CloudConnection): List<String>? = connection.cloudInstance?.let { listOf(it) }
}
