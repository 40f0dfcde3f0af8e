package appbar

/** How a top bar shows its title: in the bar ([DEFAULT]), centred, or large above the content. */
enum class TopBarStyle {
    DEFAULT,
    CENTRED,
    LARGE,
}
