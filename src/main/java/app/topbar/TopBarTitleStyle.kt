package app.topbar

/** The TopBarTitleStyle values that its callers name, in the order of their names. */
enum class TopBarTitleStyle {
    INLINE,
}
