package localization

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** The label resolver under the name that screens and view models take it by. */
class Localizer : LabelResolver() {
    /** The text of [key] with every one of [args] filled in. */
    fun formatAll(key: TextKey?, args: Array<String>): String = format(key, args)

    companion object {
        /** The text of [key] without an instance. */
        fun text(key: TextKey?): String = ResourceStrings.getString2(key)
    }
}
