package app.progress

/** The surface a list item's text stands on, which gives the item its background. */
enum class ItemColor {
    OnSurface,
    OnBackground,
}
