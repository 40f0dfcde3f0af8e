package app.program

/** A program details screen's state: the program's texts, its options and whether they are loading. */
data class ProgramDetailsState(
    val program: ProgramDetailsContent,
    val options: List<Any?> = emptyList(),
    val loading: Boolean = false,
)

/** The texts of a program's details: title, description, and the empty card's title and text. */
data class ProgramDetailsContent(
    val title: String = "",
    val description: String = "",
    val emptyTitle: String = "",
    val emptyText: String = "",
)
