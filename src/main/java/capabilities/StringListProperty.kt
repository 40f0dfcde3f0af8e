package capabilities

/** A capability property that holds a list of texts (a program order, for one). */
data class StringListProperty(val values: List<String>)
