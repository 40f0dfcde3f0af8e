package util

import app.ui9.StringFormat

/**
 * The small string-building steps that the compiled code shares (string templates, builders
 * started with a first part, the end of a data class toString()), under the name its callers
 * give them. Parts are written in order, null as "null", as a string template writes it.
 */
object DoubleMath {

    /** All parts, in order, as one string. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = StringFormat.format(*parts)

    /** All parts, in order, as one string; the same as [concat]. */
    @JvmStatic
    fun join(vararg parts: Any?): String = StringFormat.format(*parts)

    /** A builder that holds the parts so far, for the caller to append the rest. */
    @JvmStatic
    fun builderOf(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }

    /** A builder that holds the parts so far; the same as [builderOf]. */
    @JvmStatic
    fun joinWith(vararg parts: Any?): StringBuilder = builderOf(*parts)

    /** Appends [value] and then [suffix] to [builder] and returns the text built so far. */
    @JvmStatic
    fun appendAndBuild(value: Any?, suffix: String, builder: StringBuilder): String =
        StringBuilders.appendAndBuild(value, suffix, builder)
}
