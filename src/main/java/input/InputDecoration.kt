package input

/** What a text field shows around its input besides the text (nothing: NONE). */
enum class InputDecoration {
    NONE,
}
