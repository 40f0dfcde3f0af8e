package app.status

/**
 * The kind of a provisioning status query, sent as OcpRequest.statusRequestType. No file gives
 * the wire values: each is the entry's name (a placeholder).
 */
enum class StatusRequestType {
    CHECK_STATUS,
    ;

    /** The wire value of this kind. */
    fun value(): String = name
}
