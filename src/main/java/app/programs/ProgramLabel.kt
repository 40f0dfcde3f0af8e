package app.programs

/** A program's label: its title, and the text read out for it where that differs. */
data class ProgramLabel(
    val title: String,
    val accessibilityLabel: String? = null,
)
