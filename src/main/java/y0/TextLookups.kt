package y0

import app.connectivity2.LabelResolver

/** The text of the label [key] (looked up by key, as every screen label). */
fun LabelResolver.getText(key: String): String = getString(key)
