package app.text

/** The string building step the compiled toString() methods share. */
object StringBuilderHelper {
    /** Appends [value] and then [suffix] to [builder] and returns the text built so far. */
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
