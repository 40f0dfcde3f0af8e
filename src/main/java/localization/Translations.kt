package localization

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings] under the names that mappers use. */
object Translations {
    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun translate(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmStatic
    fun getString2(key: TextKey?): String = ResourceStrings.getString2(key)
}
