package topbar

/** The TitleMode values that its callers name, in the order of their names. */
enum class TitleMode {
    INLINE,
}
