package app.api

// Short forms of Keys.keyOf under the names that screens and view models use.

/** The text key of the given name. */
fun textKey(key: String): TextKey = Keys.keyOf(key)

@JvmName("textKeyOfName")
fun String.textKey(): TextKey = Keys.keyOf(this)

fun keyOf(key: String): TextKey = Keys.keyOf(key)

@JvmName("keyOfName")
fun String.keyOf(): TextKey = Keys.keyOf(this)
