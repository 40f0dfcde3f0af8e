package app.animation2

/** The ColorValue values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ColorValue {
    OnSurface,
}
