package texts

import app.connectivity2.LabelResolver

/** The text of the key [key]. */
fun LabelResolver.textFor(key: String): String = getString(key)
