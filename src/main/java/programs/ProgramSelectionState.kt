package programs

/** The programs offered for selection, each with whether it is selected. */
data class ProgramSelectionState(val programs: List<Item> = emptyList()) {
    /** One offered [program] and whether it is [selected]. */
    data class Item(val program: Program, val selected: Boolean)

    /** A program as the selection knows it: by its name. */
    interface Program {
        fun name(): String
    }
}
