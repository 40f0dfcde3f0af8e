package core

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

/**
 * Reads the text of a key through [ResourceStrings]. Kotlin and Java callers call it statically
 * (`TextResolver.resolve(key)`); screens that hold an instance call the same lookups on it.
 */
class TextResolver {
    /** The text of [key], its placeholders filled from [args]; empty for a null key. */
    @JvmName("resolveKey")
    fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmName("formatKey")
    fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    @JvmName("getString2OfKey")
    fun getString2(key: TextKey?): String = ResourceStrings.getString2(key)

    companion object {
        @JvmStatic
        fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

        @JvmStatic
        fun resolve(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)
    }
}
