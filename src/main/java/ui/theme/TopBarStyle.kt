package ui.theme

/** How a screen's top bar is coloured: the theme's default, or the colours of the surface below it. */
enum class TopBarStyle {
    Default,
    OnSurface,
}
