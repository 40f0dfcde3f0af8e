package app.ui.listitem

/** The size a list item's subtitle is drawn at. */
enum class SubtitleSize {
    SMALL,
}
