package app.programs

/** An option of a program list: its [id]. */
data class ProgramOption(val id: String)
