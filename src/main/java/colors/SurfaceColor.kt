package colors

/** The SurfaceColor values that its callers name, in the order of their names. */
enum class SurfaceColor {
    OnSurface,
}
