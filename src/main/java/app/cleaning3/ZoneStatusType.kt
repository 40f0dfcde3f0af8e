package app.cleaning3

/**
 * Progress of one zone in a robot cleaner's zone cleaning, as the appliance reports it per zone
 * ("idle" before the robot gets to it, then "started", and "finished" or "terminated" when it is
 * done with it). [parse] reads the wire text in any case; anything else is [Unknown].
 */
enum class ZoneStatusType(val value: String) {
    Idle("idle"),
    Started("started"),
    Finished("finished"),
    Terminated("terminated"),
    Unknown("unknown");

    companion object {
        @JvmStatic
        fun parse(raw: String?): ZoneStatusType =
            entries.firstOrNull { it.value.equals(raw, ignoreCase = true) } ?: Unknown
    }
}
