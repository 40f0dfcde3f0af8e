package app.ui11

import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [key] with its placeholders filled from [args] (empty when the key has no text). */
fun LabelResolver.resolveKey(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)
