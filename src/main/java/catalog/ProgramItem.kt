package catalog

import selection.ProgramSelection

/**
 * A program as the program list shows it: the [selection] that choosing it makes, and whether it
 * is listed on the list's first page.
 */
data class ProgramItem(
    val selection: ProgramSelection,
    val showOnFirstPage: Boolean = true,
)
