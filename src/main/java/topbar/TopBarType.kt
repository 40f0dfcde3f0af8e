package topbar

/** How a screen's top bar lays out its title: inline beside the navigation icon, centred, or
 * large below the bar (collapsing while the content scrolls). */
enum class TopBarType {
    INLINE,
    CENTRED,
    LARGE,
}
