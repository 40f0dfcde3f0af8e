package topbar

/**
 * How a top bar sets its title: as the screen's own large title (SCREEN), inline in the bar
 * beside the navigation icon (INLINE), as a large collapsing title (LARGE), or centred in the bar
 * (CENTRED).
 */
enum class TitleStyle {
    SCREEN,
    INLINE,
    LARGE,
    CENTRED,
}
