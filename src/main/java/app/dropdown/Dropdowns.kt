package app.dropdown

import app.api.TextKey

/** The choices of a dropdown. */
interface DropdownContent {
    val options: List<DropdownOption>
}

/** One choice of a dropdown: its [id] and the key of its text. */
data class DropdownOption(val id: String, val textRes: TextKey)

/** A dropdown's fixed list of [options]. */
data class DropdownOptions(override val options: List<DropdownOption>) : DropdownContent
