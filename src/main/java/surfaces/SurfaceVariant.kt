package surfaces

/** What a surface is drawn on: the screen's background or a surface above it. */
enum class SurfaceVariant {
    OnBackground,
    OnSurface,
}
