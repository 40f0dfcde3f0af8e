package programs

/**
 * The dishwasher's program kinds that its views single out: machine care and rinse. An entry's id
 * is its name.
 */
enum class ProgramsType {
    MachineCare,
    Rinse;

    val id: String
        get() = name

    companion object {
        /** The values of the cleaning programs: the machine care program's. */
        fun cleaningProgramValues(): List<String> = listOf(MachineCare.id)
    }
}
