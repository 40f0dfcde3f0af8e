package flags

/** A flag's new value, with the kind of the update. */
data class FlagUpdate(val kind: Int, val value: Boolean)
