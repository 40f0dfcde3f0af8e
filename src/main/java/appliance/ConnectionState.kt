package appliance

/**
 * Whether a wellbeing appliance (air purifier ...) is connected to the cloud, as its reported
 * "connectionState" property says; NotSet when it was not reported.
 */
enum class ConnectionState {
    Connected,
    Disconnected,
    Connecting,
    NotSet;

    /** The newly reported [other] state, or this one where [other] says nothing (null or NotSet). */
    fun merge(other: ConnectionState?): ConnectionState = if (other == null || other == NotSet) this else other

    companion object {
        /** The state the reported [value] names ("connected", "Disconnected" ..., any case); NotSet for null or other text. */
        @JvmStatic
        fun parse(value: String?): ConnectionState = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NotSet
    }
}
