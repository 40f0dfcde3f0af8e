package app.topbar

/** How tall a screen's top bar is: the small one-line bar, or the large bar that collapses on scroll. */
enum class TopBarSize {
    SMALL,
    LARGE,
}
