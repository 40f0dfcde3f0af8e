package app.text

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [key], looked up in these labels. */
fun LabelResolver.resolveText(key: TextKey?): String = getString(key)
