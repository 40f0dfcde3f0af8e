package app.strings

import app.api.Keys
import app.connectivity2.LabelResolver

/** The text of the key named [key] through the resolver, read as `strings("Key_Name")`. */
operator fun LabelResolver.invoke(key: String): String = getString(Keys.keyOf(key))
