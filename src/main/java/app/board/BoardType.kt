package app.board

/** The kind of connectivity board an appliance carries. */
enum class BoardType {
    NOT_DEFINED,
    NIU_VALUE,
}
