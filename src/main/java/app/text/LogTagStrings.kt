package app.text

import app.api.Keys
import app.connectivity2.LogTag
import app.connectivity2.getString

/** The text of the label key [key], as this resolver gives it. */
fun LogTag.stringFor(key: String): String = getString(Keys.textKey(key))
