package topbar

/** The TopBarVariant values that its callers name, in the order of their names. */
enum class TopBarVariant {
    LARGE,
}
