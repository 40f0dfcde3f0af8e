package app.strings

import app.api.Keys
import app.internal.StringFormatter

/** Looks up the text of a key, given by name, through a string formatter. */
object StringLookup {
    /** The text of the key named [key], read through [formatter]. */
    @JvmStatic
    fun getString(formatter: StringFormatter, key: String): String = formatter.getString(Keys.keyOf(key))
}
