package texts

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings] under the names that screens use. */
object Texts {
    @JvmStatic
    fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun resolve(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
}
