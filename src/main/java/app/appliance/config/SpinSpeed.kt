package app.appliance.config

/** The spin speeds a washer's spin option names; the wire value is the name as spelled. */
enum class SpinSpeed {
    NO_SPIN;

    companion object {
        /** The speed of the wire [value]; null for an rpm value. */
        fun fromValue(value: String): SpinSpeed? = entries.firstOrNull { it.name == value }

        fun from(value: String): SpinSpeed? = fromValue(value)
    }
}
