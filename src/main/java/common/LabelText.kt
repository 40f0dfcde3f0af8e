package common

import app.connectivity2.LabelResolver

/** The text of the label keyed [key]. */
fun labelText(labelResolver: LabelResolver, key: String): String = labelResolver.getString(key)
