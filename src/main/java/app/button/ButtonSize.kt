package app.button

/** The two heights a button comes in. */
enum class ButtonSize {
    SMALL,
    LARGE,
}
