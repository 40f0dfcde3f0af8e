package app.coldstorage

import app.api.TextKey

/**
 * One step of changing a fridge filter: its header and body text, and, where the step shows a
 * picture, the picture's alternative text and image name.
 */
data class ContentSlot(
    val header: TextKey,
    val body: TextKey,
    val altText: TextKey?,
    val image: String?,
)
