package programs

/** The program editor's state: whether the edited program may be saved. */
data class ProgramEditState(val isSaveEnabled: Boolean = false)
