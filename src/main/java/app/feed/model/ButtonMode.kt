package app.feed.model

/** How a feed item's action button is drawn: filled, outlined, or as plain text. */
enum class ButtonMode {
    PRIMARY,
    SECONDARY,
    TEXT,
}
