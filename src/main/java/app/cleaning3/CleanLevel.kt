package app.cleaning3

/**
 * The kind of a zone drawn on a robot cleaner's map: one to clean, one to keep out of, or one the
 * appliance rejected. [ZoneParser] reads it from the wire text.
 */
enum class CleanLevel {
    CleanZone,
    AvoidZone,
    InvalidZone,
    Unknown;

    companion object {
        /** The kind named by [raw] ("cleanZone", "avoidZone" ... in any case); Unknown otherwise. */
        @JvmStatic
        fun fromValue(raw: String?): CleanLevel = ZoneParser.parse(raw)
    }
}
