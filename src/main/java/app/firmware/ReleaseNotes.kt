package app.firmware

import app.api.TextKey

/** One section of a firmware update's release notes: its [category] and its [text]. */
data class ReleaseNoteSection(val category: ReleaseNoteCategory, val text: TextKey)

/**
 * The release notes of a firmware update: the [sections], the [links] it points to, and whether
 * the update is [mandatory] and [automatic].
 */
data class ReleaseNotes(
    val sections: List<ReleaseNoteSection>,
    val links: List<String>,
    val mandatory: Boolean,
    val automatic: Boolean,
)
