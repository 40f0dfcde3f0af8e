package app.text

/** Texts joined from parts. */
object StringJoins {
    /** [value] between [prefix] and [suffix], e.g. 20, "-", "%" gives "-20%". */
    fun wrap(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
