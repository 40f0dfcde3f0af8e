package app.internal

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** The texts of keys as the app's resources give them ("" for no key). */
object DefaultTexts {
    fun text(key: TextKey?): String = if (key == null) "" else ResourceStrings.getString(key)
}
