package app.text

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Turns text keys into the texts shown on screen, in the app's language. */
class TextFormatter {

    /** The text of [key]. */
    fun resolve(key: TextKey?): String = ResourceStrings.resolve(key)

    /** The text of [key] with its placeholders filled in from [args], in order. */
    fun format(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
}
