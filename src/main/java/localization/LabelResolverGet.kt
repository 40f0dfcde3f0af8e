package localization

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [key] (a key name) through the resolver, read as `strings["Key_Name"]`. */
operator fun LabelResolver.get(key: String): String = getString(Keys.keyOf(key))

/** The text of [key] with [args] filled in, read as `strings[key, arg...]`. */
operator fun LabelResolver.get(key: TextKey?, vararg args: String): String = getFormattedString(key, *args)
