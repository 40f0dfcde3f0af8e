package app.style

/** Which of the theme's surface colours (and shadows) a panel block takes. */
enum class ColorToken {
    Primary,
    Secondary,
}
