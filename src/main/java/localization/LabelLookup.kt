package localization

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** The app's texts by key, for code that has no label resolver at hand. */
object LabelLookup {
    /** The text of [key] in the app's language. */
    fun resolve(key: TextKey): String = ResourceStrings.getString(key)
}
