package screens

/** The LayoutType values that its callers name, in the order of their names. */
enum class LayoutType {
    FULL,
}
