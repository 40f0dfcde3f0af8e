package format.helpers

/**
 * The last step of a generated toString: the final field's value and the closing text.
 */
object DependencyScope {

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
