package localization

import app.api.TextKey
import app.connectivity2.ResourceStrings

/** The text of [textKey] in the app's language, read through [ResourceStrings]. */
fun readLabel(textKey: TextKey?): String = ResourceStrings.getString(textKey)
