package app.errors

/**
 * The kinds of error an air conditioner reports, each with the alert codes that stand for it (the
 * keys under which an alert object lists them). No file of the program names a kind or a code, so
 * none is listed here (placeholder): alerts given as an object keyed by code are
 * then read as none, and alerts given as a list are read as they come.
 */
enum class WellbeingAcErrorType(val alertCodes: List<String>) {
    ;
}
