package text

import app.api.Keys
import app.api.TextKey

/** Makes text keys from their names, under the name the hood control view model takes. */
object TextResources {
    fun fromKey(key: String): TextKey = Keys.keyOf(key)
}
