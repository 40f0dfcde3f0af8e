package app.strings

import app.api.Keys
import app.api.TextKey

/** The text key of the given name, as [Keys.keyOf] makes it. */
fun stringKey(key: String): TextKey = Keys.keyOf(key)
