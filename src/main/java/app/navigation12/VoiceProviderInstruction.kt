package app.navigation12

import survey.checkbox.CheckboxList

/**
 * @property title Heading for the block.
 * @property items Entries listed under the heading.
 */
data class VoiceProviderInstruction(
    val title: String,
    val items: CheckboxList,
) {
    /** The entries under the heading, one line each. */
    val lines: CheckboxList get() = items
}
