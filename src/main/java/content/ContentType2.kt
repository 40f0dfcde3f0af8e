package content

/**
 * Error codes of the warranty service's error body ([code], compared with ErrorResponse.code);
 * placeholder numbers: the entry's position.
 */
enum class ContentType2(val code: Int) {
    /** The appliance has no warranty on record. */
    NO_WARRANTY(0),
}
