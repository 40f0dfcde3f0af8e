package app.text

import app.api.Keys
import app.api.TextKey

/** Makes text keys from their names, as [Keys.keyOf] does, under the names callers use. */
object TextKeys {
    @JvmStatic
    fun of(key: String): TextKey = Keys.keyOf(key)

    @JvmStatic
    fun key(key: String): TextKey = Keys.keyOf(key)

    @JvmStatic
    fun get(key: String): TextKey = Keys.keyOf(key)

    @JvmStatic
    fun fromName(key: String): TextKey = Keys.keyOf(key)
}
