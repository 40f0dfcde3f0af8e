package topbar

/** The colours of a top bar: the theme's ([DEFAULT]) or the ones drawn over an image ([TRANSPARENT]). */
enum class TopBarColors {
    DEFAULT,
    TRANSPARENT,
}
