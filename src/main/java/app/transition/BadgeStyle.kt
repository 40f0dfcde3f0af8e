package app.transition

/**
 * How a badge (a small label on a card or list item) stands out: EMPHASIS on the accent colour,
 * SUBTLE on the primary colour, OTHER on the surface colour.
 */
enum class BadgeStyle {
    EMPHASIS,
    SUBTLE,
    OTHER,
}
