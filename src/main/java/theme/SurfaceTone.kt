package theme

/** Which surface a content sits on. */
enum class SurfaceTone {
    OnBackground,
    OnSurface,
}
