package app.model

/** The kind of a failed hob request; its name is the error code of the failure. */
enum class ErrorType {
    GENERAL,
}
