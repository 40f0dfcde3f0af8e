package app.time

/** A value as text in two parts: the [primary] text (the value) and the [secondary] one (its unit or short form). */
data class FormattedValue(val primary: String, val secondary: String)
