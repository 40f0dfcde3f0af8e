package lookup

import app.api.Keys
import app.connectivity2.ResourceStrings

/** The text of the label key [key] in [strings]. */
fun textFor(strings: ResourceStrings, key: String): String = strings.getString(Keys.textKey(key))
