package app.connectivity2

import app.api.TextKey

/** Writes a label key as its text in the app's language; no key gives an empty text. */
object LabelFormatter {
    fun format(key: TextKey?): String = if (key == null) "" else ResourceStrings.getString(key)
}
