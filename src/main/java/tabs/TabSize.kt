package tabs

/** The size of a tab row's tabs (the entries its callers name). */
enum class TabSize {
    MEDIUM,
}
