package app.icons

/** The IconSize values that its callers name, in the order of their names. */
enum class IconSize {
    Large,
}
