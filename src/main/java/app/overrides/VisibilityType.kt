package app.overrides

/** The VisibilityType values that its callers name, in the order of their names. */
enum class VisibilityType {
    HIDDEN,
    VISIBLE,
}
