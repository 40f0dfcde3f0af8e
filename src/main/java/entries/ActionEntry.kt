package entries

import presentation.SectionEntry

/** An entry that brings its own label for the save button. */
interface ActionEntry : SectionEntry {
    fun buttonText(): String
}
