package app.dispatch6

/** A text read out for an element (its content description). */
data class SemanticsLabel(val text: String)
