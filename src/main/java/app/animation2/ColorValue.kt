package app.animation2

/** The ColorValue values that its callers name, in the order of their names. */
enum class ColorValue {
    OnSurface,
}
