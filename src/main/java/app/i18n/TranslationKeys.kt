package app.i18n

import app.api.Keys
import app.api.TextKey

/** The text key of the given name, as [Keys.keyOf] makes it. */
fun translationKey(key: String): TextKey = Keys.keyOf(key)
