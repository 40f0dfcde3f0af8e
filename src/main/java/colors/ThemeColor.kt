package colors

/** The ThemeColor values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ThemeColor {
    OnBackground,
    OnSurface,
}
