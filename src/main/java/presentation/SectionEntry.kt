package presentation

/** An entry of a section of the save dialog, shown by its [label]. */
interface SectionEntry {
    val label: String
}

/** An entry whose value the user edits and the save keeps. */
interface EditableEntry : SectionEntry
