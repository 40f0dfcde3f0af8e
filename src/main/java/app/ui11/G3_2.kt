package app.ui11

/** The text measure that the text fields' length limit compares (the compiled form's name): the text's length. */
object G3_2 {
    @JvmStatic
    fun h(text: String): Int = text.length
}
