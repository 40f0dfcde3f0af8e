package app.style

/**
 * What a container (an expandable item ...) is drawn on, which decides its background:
 * [OnSurface] takes the surface colour, [OnBackground] the background colour.
 */
enum class ContainerStyle {
    OnBackground,
    OnSurface,
}
