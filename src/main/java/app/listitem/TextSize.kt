package app.listitem

/** Text size of a list item's description. */
enum class TextSize { SMALL, MEDIUM, LARGE }
