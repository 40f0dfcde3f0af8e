package app.text.util

import app.api.TextKey
import app.internal.StringFormatter

/** The text of this key with [args] filled in, as the app's string formatter gives it (StringFormatter.format). */
fun TextKey.format(vararg args: String): String = StringFormatter.format(this, *args)

/** The names as one text, separated by ", " as the shortcut editor joins names ("Oven, Hob"); empty for none. */
fun List<String>.toFormattedTextList(): String = joinToString(", ")
