package selfclean

/** The SelfCleanState values that its callers name, in the order of their names. */
enum class SelfCleanState {
    ON,
}
