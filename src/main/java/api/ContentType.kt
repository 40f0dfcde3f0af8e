package api

/**
 * Error codes that the warranty service answers with in its error body ([value], compared with
 * ErrorResponse.getError()); placeholder wire value: the entry's name.
 */
enum class ContentType(val value: String) {
    /** The appliance has no warranties on record. */
    NO_LICENSES_FOUND("NO_LICENSES_FOUND"),
}
