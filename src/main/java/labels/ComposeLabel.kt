package labels

import app.api.Keys
import app.connectivity2.LabelResolver

/** The text of the label key named [keyName], from [strings]. */
fun composeLabel(strings: LabelResolver, keyName: String): String = strings.getString(Keys.keyOf(keyName))
