package localization

import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Text keys and their texts under the name `LocalizedText.fromKey`. */
object LocalizedText {
    /** The key of the given name, as [Keys.keyOf] makes it. */
    @JvmStatic
    fun fromKey(key: String): TextKey = Keys.keyOf(key)

    /** The text of [key]; empty for a null key. */
    @JvmStatic
    fun fromKey(key: TextKey?): String = ResourceStrings.getString2(key)
}
