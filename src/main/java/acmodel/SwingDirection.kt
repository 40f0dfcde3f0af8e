package acmodel

/** The SwingDirection values that its callers name, in the order of their names. */
enum class SwingDirection {
    DIFFUSE,
    NO_SWING,
    VERTICAL,
}
