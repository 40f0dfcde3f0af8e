package app.button

/** The kind of a button, as the setup screens name it: EMPHASIS is drawn as [ButtonStyle.EMPHASIS]. */
enum class ButtonType(val style: ButtonStyle) {
    EMPHASIS(ButtonStyle.EMPHASIS),
}
