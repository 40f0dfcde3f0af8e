package app.map

/**
 * A robot's map as the memory-map service hands it over: its raw [bytes] and, when it is one of the
 * robot's stored maps, that map's [id] (null for the map of a cleaning session).
 */
data class ProvisionedKey(
    val id: Int?,
    val bytes: ByteArray,
) {
    // The bytes are compared by content: two keys for the same map data are equal.
    override fun equals(other: Any?): Boolean =
        this === other || (other is ProvisionedKey && id == other.id && bytes.contentEquals(other.bytes))

    override fun hashCode(): Int = 31 * (id ?: 0) + bytes.contentHashCode()
}
