package app.labels

import app.api.Keys
import app.api.TextKey

/** The text key of the given name, as [Keys.keyOf] makes it. */
fun labelKey(key: String): TextKey = Keys.keyOf(key)
