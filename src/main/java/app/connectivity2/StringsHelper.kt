package app.connectivity2

import app.api.TextKey

/** Text of a key in the app's language, for callers that name the key `stringKey`. */
object StringsHelper {
    fun getString(stringKey: TextKey?, vararg args: String): String = ResourceStrings.getString(stringKey, *args)
}
