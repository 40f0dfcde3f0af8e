package app.appliance.model

/**
 * Connection of an appliance to the cloud, as its "connectivityState" reports it.
 */
enum class ConnectionState(val value: String) {
    Connected("connected"),
    Disconnected("disconnected"),
    Connecting("connecting"),
    Updating("updating"),

    /** Nothing was reported. */
    NotSet("");

    /**
     * The state after a report: a report without a state (NotSet) keeps this one.
     */
    fun update(reported: ConnectionState): ConnectionState = if (reported == NotSet) this else reported

    /** Same as [update]: the merged state after a report. */
    fun mergeWith(reported: ConnectionState): ConnectionState = update(reported)

    /** Same as [update]: the merged state after a report. */
    fun merge(reported: ConnectionState): ConnectionState = update(reported)

    companion object {
        /** Case-insensitive; null, empty or unknown text gives NotSet. */
        fun parse(value: String?): ConnectionState =
            entries.firstOrNull { it != NotSet && it.value.equals(value, ignoreCase = true) } ?: NotSet

        fun fromValue(value: String?): ConnectionState = parse(value)

        fun fromString(value: String?): ConnectionState = parse(value)

        fun from(value: String?): ConnectionState = parse(value)
    }
}
