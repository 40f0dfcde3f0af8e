package app.topbar

/** The TitleDisplayMode values that its callers name, in the order of their names. */
enum class TitleDisplayMode {
    INLINE,
}
