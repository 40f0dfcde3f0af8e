package localization

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

// Text lookups under the names that the localization imports give. Each reads through
// ResourceStrings: the key's text with its placeholders filled from args, empty for a null key.

fun localizedString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun localizedString(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

/** The text of the key named [key], read through [labelResolver]. */
fun localizedString(labelResolver: LabelResolver, key: String): String = labelResolver.getString(Keys.keyOf(key))

fun translate(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun translate(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)

/** Here a name gives its key, which the caller then resolves. */
fun localizedText(key: String): TextKey = Keys.keyOf(key)

fun localizedText(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

fun textOf(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
