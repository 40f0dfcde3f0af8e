package app.appliance.config

/** A time manager (time save) level, by its wire [value]. */
data class TimeManagerLevel(val value: String) {
    companion object {
        /** No time saving; the wire value is the name as spelled. */
        val NONE = TimeManagerLevel("NONE")

        fun fromValue(value: String): TimeManagerLevel = TimeManagerLevel(value)
    }
}
