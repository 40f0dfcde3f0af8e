package app.navigation12

import survey.checkbox.CheckboxList

/**
 * @property title Heading for the block.
 * @property items Entries listed under the heading.
 */
data class VoiceProviderInstruction(
    val title: String,
    val items: CheckboxList,
)
