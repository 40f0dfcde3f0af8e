package styles

/** The ContainerColor values that its callers name, in the order of their names. */
enum class ContainerColor {
    OnSurface,
}
