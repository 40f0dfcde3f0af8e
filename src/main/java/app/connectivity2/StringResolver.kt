package app.connectivity2

import app.api.Keys
import app.api.TextKey

/** The label resolver under the name that mappers and view models take it by. */
class StringResolver : LabelResolver() {
    /** The static forms, which read through [ResourceStrings] without an instance. */
    companion object {
        fun getString(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

        fun resolve(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

        fun resolve(key: String, vararg args: String): String = ResourceStrings.formatString(Keys.keyOf(key), *args)
    }
}
