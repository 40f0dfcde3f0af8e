package app.api

// Short forms of Keys.keyOf under the names that screens and view models use.

/** The text key of the given name. */
fun textKey(key: String): TextKey = Keys.keyOf(key)

@JvmName("textKeyOfName")
fun String.textKey(): TextKey = Keys.keyOf(this)

fun keyOf(key: String): TextKey = Keys.keyOf(key)

@JvmName("keyOfName")
fun String.keyOf(): TextKey = Keys.keyOf(this)

fun resourceKey(key: String): TextKey = Keys.keyOf(key)

fun textKeyOf(key: String): TextKey = Keys.keyOf(key)

fun strKey(key: String): TextKey = Keys.keyOf(key)

fun String.asTextKey(): TextKey = Keys.keyOf(this)

/** The text of the key of the given name, in the app's language. */
fun text(key: String): String = app.connectivity2.ResourceStrings.getString(key)
