package app.textformat

/** Joins item texts into one line for display. */
object ItemJoiner {
    /** The non-empty texts of [items], in their order, separated by ", "; empty when none is left. */
    fun join(items: List<String?>): String = items.filterNot { it.isNullOrEmpty() }.joinToString(", ")
}
