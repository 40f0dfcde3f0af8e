package app.button

/** How strongly a button stands out: filled with the accent colour, or subtle. */
enum class ButtonVariant {
    EMPHASIS,
    SUBTLE,
}
