package app.ui.style

/** Which surface a card stands on: the page's background, or a surface. */
enum class SurfaceStyle {
    OnBackground,
    OnSurface,
}
