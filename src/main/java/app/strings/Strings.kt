package app.strings

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings] under the names that screens use. */
object Strings {
    @JvmStatic
    fun getString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    /** The key of the given name, as [Keys.keyOf] makes it. */
    @JvmStatic
    fun key(key: String): TextKey = Keys.keyOf(key)
}
