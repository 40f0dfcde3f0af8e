package core

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings]. */
object LocalizedTexts {
    @JvmStatic
    fun get(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)
}
