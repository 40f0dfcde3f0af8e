package colors

/** The ThemeColor values that its callers name, in the order of their names. */
enum class ThemeColor {
    OnBackground,
    OnSurface,
}
