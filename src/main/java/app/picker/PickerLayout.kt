package app.picker

/** The PickerLayout values that its callers name, in the order of their names. */
enum class PickerLayout {
    FULL,
}
