package buttons

/** The ButtonColour values that its callers name, in the order of their names. */
enum class ButtonColour {
    EMPHASIS,
}
