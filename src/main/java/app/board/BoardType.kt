package app.board

/** The kind of connectivity board an appliance carries. */
enum class BoardType {
    NOT_DEFINED,
    NIU_VALUE,
    ;

    /** Whether the cloud sees the board during a migration (the NIU board). */
    fun isVisible(): Boolean = this == NIU_VALUE
}
