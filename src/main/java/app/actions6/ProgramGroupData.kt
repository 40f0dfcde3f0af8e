package app.actions6

import app.hood.PresentedProgram

/** One group of the program list: its title and the programs shown under it, in order. */
data class ProgramGroupData(
    val title: String,
    val programs: List<PresentedProgram>,
)
