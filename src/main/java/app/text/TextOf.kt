package app.text

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** The text key of the given name, as [Keys.keyOf] makes it. */
fun textOf(key: String): TextKey = Keys.keyOf(key)

/** The text of [key], its placeholders filled from [args]; empty for a null key. */
fun resolveText(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

/** The text of the key named [key]. */
fun resolveText(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

/** The text of the key named [key], read through [labelResolver]. */
fun resolveText(labelResolver: LabelResolver, key: String): String = labelResolver.getString(Keys.keyOf(key))
