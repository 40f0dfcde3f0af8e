package app.ui.topbar

/** The TitleSize values that its callers name, in the order of their names. */
enum class TitleSize {
    LARGE,
}
