package labels

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings] under the names that screens use. */
object Labels {
    @JvmStatic
    fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun getString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    /** The text of the key named [key]. */
    @JvmStatic
    fun forKey(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))

    /** The key of the given name, as [Keys.keyOf] makes it. */
    @JvmStatic
    fun of(key: String): TextKey = Keys.keyOf(key)
}
