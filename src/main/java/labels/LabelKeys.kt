package labels

import app.api.Keys
import app.api.TextKey

/** Text keys by name, as app.api.Keys makes them. */
object LabelKeys {
    fun keyOf(name: String): TextKey = Keys.keyOf(name)

    fun key(name: String): TextKey = Keys.keyOf(name)
}
