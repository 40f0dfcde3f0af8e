package tabs

/** The size of a tab row's tabs (the entries its callers name, CYCLE.md ruling 2). */
enum class TabSize {
    MEDIUM,
}
