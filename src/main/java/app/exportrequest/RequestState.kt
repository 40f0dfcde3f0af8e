package app.exportrequest

/**
 * The state of a data export request as the cloud names it; a name this list does not hold reads
 * as [UNKNOWN].
 */
enum class RequestState {
    IN_PROGRESS,
    READY,
    UNKNOWN;

    companion object {
        fun parse(value: String?): RequestState =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
