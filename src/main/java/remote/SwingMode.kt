package remote

/** The SwingMode values that its callers name, in the order of their names. */
enum class SwingMode {
    NotSet,
}
