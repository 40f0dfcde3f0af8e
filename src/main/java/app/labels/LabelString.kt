package app.labels

import app.connectivity2.LabelResolver

/** The text of the key named [key], through [labels]. */
fun labelString(labels: LabelResolver, key: String): String = labels.getLabel(key)
