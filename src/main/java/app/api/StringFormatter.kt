package app.api

import app.connectivity2.ResourceStrings

/** Reads the text of a key, its placeholders filled from the given arguments. */
class StringFormatter {
    /** The text of [key] with [args] put into its placeholders. */
    fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    /** The text of the key named [key]. */
    fun text(key: String): String = ResourceStrings.formatString(Keys.keyOf(key))
}
