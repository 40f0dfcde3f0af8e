package localization

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** The label resolver under the name that screens and view models take it by. */
class Localizer : LabelResolver() {
    companion object {
        /** The text of [key] without an instance. */
        fun text(key: TextKey?): String = ResourceStrings.getString2(key)
    }
}
