package app.ui5

/** The TitleMode values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class TitleMode {
    INLINE,
}
