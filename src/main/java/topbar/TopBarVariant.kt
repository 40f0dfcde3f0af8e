package topbar

/** The TopBarVariant values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class TopBarVariant {
    LARGE,
}
