package targets

/** A mode to be set ([mode]) on a unit ([item]). */
data class ModeTarget(val mode: Any?, val item: Any?)
