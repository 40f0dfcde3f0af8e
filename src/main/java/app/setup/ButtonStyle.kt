package app.setup

/** How a setup screen's secondary button is drawn: TEXT is a plain text button. */
enum class ButtonStyle {
    TEXT,
}
