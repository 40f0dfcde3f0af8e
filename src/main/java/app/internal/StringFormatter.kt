package app.internal

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads and formats the text of a key through [ResourceStrings] under the names callers use. */
object StringFormatter {
    /** This formatter, for callers that reach it as `StringFormatter.instance`. */
    @JvmStatic
    val instance: StringFormatter get() = this

    @JvmStatic
    fun formatText(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun format(stringKey: TextKey?, vararg args: String): String = ResourceStrings.formatString(stringKey, *args)

    @JvmStatic
    fun formatKey(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun getString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
}
