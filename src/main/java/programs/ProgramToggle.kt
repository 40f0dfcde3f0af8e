package programs

/** A program's toggle in the program selection: the program it stands for and whether it may change. */
interface ProgramToggle {
    val programName: String
    val selectable: Boolean
}
