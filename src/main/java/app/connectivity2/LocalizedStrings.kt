package app.connectivity2

import app.api.TextKey

/** The label resolver under the name that services and tank screens take it by. */
class LocalizedStrings : LabelResolver() {
    companion object {
        /** The text of [key] without an instance. */
        fun getString(key: TextKey?): String = ResourceStrings.getString2(key)
    }
}
