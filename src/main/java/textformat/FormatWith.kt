package textformat

import app.api.TextKey
import app.connectivity2.ResourceStrings
import resources.AppStrings

/** The text of [key] with [args] put into its placeholders, in order. */
fun AppStrings.formatWith(key: TextKey?, vararg args: String): String = ResourceStrings.resolve(key, *args)
