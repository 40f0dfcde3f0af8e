package topbar

/** Where a top bar puts its title: at the start beside the navigation icon, or centred. */
enum class TitleAlignment {
    INLINE,
    CENTRED,
}
