package app.parameters

/** One named value of a parameter list. */
data class ParameterEntry(val name: String, val value: String)

/** A list of named values, shown one row each. */
data class ParameterList(val entries: List<ParameterEntry>)
