package app.coldmode

/** The manual cooling mode a cavity of the fridge is set to: the entries its callers name. */
enum class FridgeMode {
    MANUAL_CHILL,
    MANUAL_FREEZER,
}
