package programs

/** A program the user picked: its id and kind, its options and its settings. */
data class ProgramSelection(
    val id: String? = null,
    val kind: Any? = null,
    val options: Any? = null,
    val settings: Any? = null,
)
