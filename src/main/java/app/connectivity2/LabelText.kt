package app.connectivity2

import app.api.Keys
import app.api.TextKey

/** Reads the text of a label key through [ResourceStrings]. */
object LabelText {
    /** The text of [key], its placeholders filled from [args]; empty for a null key. */
    @JvmStatic
    fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    /** The text of the key named [key], read through [resolver]. */
    @JvmStatic
    fun resolve(resolver: LabelResolver, key: String): String = resolver.getString(Keys.keyOf(key))

    /** The key of the given name, as [Keys.keyOf] makes it. */
    @JvmStatic
    fun fromKey(key: String): TextKey = Keys.keyOf(key)
}
