package topnav

/** The left button of a screen's top navigation bar. */
enum class NavigationKind {
    BACK,
    NONE,
}

/** The right button of a screen's top navigation bar. */
enum class ActionKind {
    CLOSE,
    NONE,
    MENU,
}
