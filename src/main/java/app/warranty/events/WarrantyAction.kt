package app.warranty.events

/** What the user did on the warranty list, as it is tracked (the entries the callers name). */
enum class WarrantyAction {
    OPEN_DETAILS,
}
