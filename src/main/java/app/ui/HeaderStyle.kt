package app.ui

/** The HeaderStyle values that its callers name, in the order of their names. */
enum class HeaderStyle {
    INLINE,
}
