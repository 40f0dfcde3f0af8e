package programs

/** A program option as its row shows it: its label. */
interface ProgramOption {
    val label: String
}
