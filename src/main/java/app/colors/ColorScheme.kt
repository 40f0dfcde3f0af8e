package app.colors

/** The colour roles a card's content can take. */
enum class ColorScheme {
    OnBackground,
    OnSurface,
}
