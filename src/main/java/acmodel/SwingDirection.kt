package acmodel

/** The SwingDirection values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class SwingDirection {
    DIFFUSE,
    NO_SWING,
    VERTICAL,
}
