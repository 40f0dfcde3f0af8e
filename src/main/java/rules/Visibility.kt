package rules

/** The Visibility values that its callers name, in the order of their names. */
enum class Visibility {
    HIDDEN,
    VISIBLE,
}
