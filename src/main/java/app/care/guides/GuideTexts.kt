package app.care.guides

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The texts of the care guides' pages, looked up by key name. */
object GuideTexts {
    /** The body text of the guide page whose text key is named [key]. */
    @JvmStatic
    fun body(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))
}
