package display

/** The text a parsed setting value is shown with: the value as it reads, empty for none. */
object DisplayValues {
    fun of(value: Any?): String = value?.toString().orEmpty()
}
