package app.strings

import app.connectivity2.LabelResolver

/** The text of the key named [key], read as `translations.string("Key_Name")` ([LabelResolver.string]). */
fun LabelResolver.string(key: String): String = getString(app.api.Keys.keyOf(key))
