package app.entry

/**
 * Where the welvevia screens were opened from, as passed in the route argument
 * "welveViaViewOpenedFrom"; a value this list lacks (or none) reads as [UNKNOWN].
 */
enum class OpenedFrom {
    PROGRAMS_LIST,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun parse(value: String?): OpenedFrom = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
