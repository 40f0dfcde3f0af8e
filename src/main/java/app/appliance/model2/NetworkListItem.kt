package app.appliance.model2

import provisioning.ecp.ItemStatus

/**
 * A Wi-Fi network in the setup's network list: shown by its [name] ([label]), with its [id] (the
 * name where the scan gives none), its shown name, signal quality and security where known.
 */
data class NetworkListItem(
    val name: String,
    val id: String = name,
    val displayName: String? = null,
    val status: ItemStatus? = null,
    val security: String? = null,
    val signalStrength: Any? = null,
) : ListItem {
    override val label: String get() = displayName ?: name
}

/** A network list item, as the setup reducers build one from a scan. */
fun ListItem(
    name: String = "",
    id: String = name,
    displayName: String? = null,
    status: ItemStatus? = null,
    security: String? = null,
    signalStrength: Any? = null,
): ListItem = NetworkListItem(name, id, displayName, status, security, signalStrength)
