package app.text

import app.api.Keys
import app.api.TextKey

/** This string as the key of a text resource (looked up by key, like [Keys.keyOf]). */
fun String.toResourceText(): TextKey = Keys.keyOf(this)
