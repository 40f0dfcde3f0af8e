package app.strings

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The text of the key named [name], formatted with [args] ({0}, {1} ...). */
fun stringFor(name: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(name), *args)
