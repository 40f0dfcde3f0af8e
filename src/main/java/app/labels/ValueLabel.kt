package app.labels

/** A value shown with its unit after it. */
data class ValueLabel(val value: Any? = null)
